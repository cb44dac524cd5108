/*
 * Appnext close callback that closes MainActivity only when an exit ad was requested.
 */
package letras.de.soy.luna;

import com.appnext.core.callbacks.OnAdClosed;

class AppnextClosedListener implements OnAdClosed {
    final MainActivity activity;

    AppnextClosedListener(MainActivity main) {
        activity = main;
    }

    @Override
    public void onAdClosed() {
        // exitAfterAd is set by ExitConfirmListener, so closing an ad shown at another time leaves
        // the activity open.
        if (activity.exitAfterAd) activity.finish();
    }
}
