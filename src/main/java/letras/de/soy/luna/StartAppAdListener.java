/*
 * StartApp ad callbacks. b and c take no action; d logs an error event; a calls m() on the
 * activity's startAppAd. Both d and a close MainActivity when the exit pop-up requested an ad.
 */
package letras.de.soy.luna;

import com.startapp.android.publish.f_2;

class StartAppAdListener implements f_2 {
    final MainActivity activity;

    StartAppAdListener(MainActivity main) {
        activity = main;
    }

    @Override
    public void b(com.startapp.android.publish.a_2 ad) {
    }

    @Override
    public void c(com.startapp.android.publish.a_2 ad) {
    }

    // Ad failed
    @Override
    public void d(com.startapp.android.publish.a_2 ad) {
        activity.trackEvent("StartApp", "Inter", "Error");
        // Finishing on failure means a failed ad on the exit path still lets the user leave.
        if (activity.exitAfterAd) activity.finish();
    }

    // Ad hidden
    @Override
    public void a(com.startapp.android.publish.a_2 ad) {
        // m() is called on the activity's own startAppAd before the exit check, so it runs whether
        // or not the app is closing.
        activity.startAppAd.m();
        if (activity.exitAfterAd) activity.finish();
    }
}
