/*
 * "More" button handler of the exit pop-up: it opens the URL stored in the exit_url string
 * resource with an ACTION_VIEW intent and logs the click.
 */
package letras.de.soy.luna;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class ExitMoreListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitMoreListener(MainActivity main) {
        activity = main;
    }

    public void onClick(DialogInterface dialog, int id) {
        String exitUrl = activity.getString(R.string.exit_url);
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.setData(Uri.parse(exitUrl));
        // If no installed app can handle the URL, startActivity throws ActivityNotFoundException
        // and the event on the next line is not logged.
        activity.startActivity(viewIntent);
        activity.trackEvent("Exit Pop-up", "Button", "More");
    }
}
