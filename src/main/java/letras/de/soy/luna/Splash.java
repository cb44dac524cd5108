/*
 * Shows the launcher icon full screen and starts SplashTimerThread. AppTest shows that this later
 * opens MainActivity and finishes the splash.
 */
package letras.de.soy.luna;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

public class Splash extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView logo = new ImageView(this);
        logo.setImageResource(R.mipmap.ic_launcher);
        setContentView(logo);
        new SplashTimerThread(this).start();
    }
}
