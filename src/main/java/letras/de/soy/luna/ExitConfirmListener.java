/*
 * "Yes" button handler of the exit pop-up. It either closes MainActivity at once or first shows a
 * Facebook interstitial, whose close or failure callbacks then finish the activity.
 */
package letras.de.soy.luna;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitConfirmListener(MainActivity main) {
        activity = main;
    }

    public void onClick(DialogInterface dialog, int id) {
        activity.trackEvent("Exit Pop-up", "Button", "Yes");
        // The ad is used only when the inter_exit resource is exactly "1" and the activity reports
        // a network. Any other value, or no network, finishes immediately.
        if (activity.getString(R.string.inter_exit).equals("1") && activity.hasNetwork) {
            // Set before the ad is requested, so every listener that checks exitAfterAd finishes
            // the activity once the ad closes or fails.
            activity.exitAfterAd = true;
            activity.showFacebookInterstitial();
        }
        else activity.finish();
    }
}
