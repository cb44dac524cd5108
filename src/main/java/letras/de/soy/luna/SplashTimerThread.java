/*
 * Background thread that keeps the splash screen for about one second, then starts MainActivity
 * without a transition animation and closes the splash activity.
 */
package letras.de.soy.luna;

import android.content.Intent;

class SplashTimerThread extends Thread {
    final Splash splash;

    SplashTimerThread(Splash splashActivity) {
        splash = splashActivity;
    }

    public void run() {
        try {
            int TIMER_RUNTIME = 1000;
            int TIMER_STEP = 100;
            // Ten sleeps of 100 ms make roughly 1000 ms in total; an interrupt during any of them
            // skips the launch of MainActivity.
            for(int t = 0; t< TIMER_RUNTIME; t+=TIMER_STEP){
                sleep(TIMER_STEP);
            }
            Intent mainActivity = new Intent(splash, MainActivity.class);
            mainActivity.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            splash.startActivity(mainActivity);
            splash.finish();
        } catch (InterruptedException ex) {
        } finally {
            // The finally block makes the splash close even when interrupted. On the normal path
            // finish() is reached twice.
            splash.finish();
        }
    }

}
