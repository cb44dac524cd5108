/*
 * Appnext error callback that logs the failure and moves on to the StartApp ad, the next step
 * after Facebook and Appnext in the fallback chain.
 */
package letras.de.soy.luna;

import com.appnext.core.callbacks.OnAdError;

class AppnextErrorListener implements OnAdError {
    final MainActivity activity;

    AppnextErrorListener(MainActivity main) {
        activity = main;
    }

    @Override
    public void adError(String error) {
        activity.trackEvent("AppNext", "Inter", "Error");
        activity.showStartAppAd();
    }
}
