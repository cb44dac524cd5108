/*
 * "No" button handler of the exit pop-up: it dismisses the dialog and logs the choice, leaving the
 * activity running.
 */
package letras.de.soy.luna;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitCancelListener(MainActivity main) {
        activity = main;
    }

    public void onClick(DialogInterface dialog, int id) {
        // cancel() dismisses the dialog and triggers any cancel listener the dialog has.
        dialog.cancel();
        activity.trackEvent("Exit Pop-up", "Button", "No");
    }
}
