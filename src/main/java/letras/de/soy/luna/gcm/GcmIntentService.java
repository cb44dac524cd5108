/*
 * Handles each incoming push intent. It asks the object from a_2.a(this) for a message type. For
 * "send_error" and "deleted_messages" it shows the raw extras in a notification. For "gcm" it
 * shows Title and Description, with Link when present. The wakeful intent is completed on every
 * path.
 */
package letras.de.soy.luna.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class GcmIntentService extends IntentService {

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        com.google.android.gms.b.a_2 gcm = com.google.android.gms.b.a_2
                .a(this);
        String messageType = gcm.a(intent);
        if (!extras.isEmpty()) { // has effect of unparcelling Bundle
            // Each of the two diagnostic types uses the Bundle's toString() dump as the
            // notification text.
            if ("send_error".equals(messageType)) {
                NotificationHelper.showNotification(this, "Send error", extras
                        .toString(), null);
            } else if ("deleted_messages"
                    .equals(messageType)) {
                NotificationHelper.showNotification(this,
                        "Deleted messages on server", extras.toString(), null);
            } else if ("gcm"
                    .equals(messageType)) {
                // A non-empty Link makes tapping the notification open that URL; otherwise null is
                // passed and NotificationHelper opens MainActivity. A missing Title or Description
                // makes NotificationHelper skip the notification.
                if (extras.getString("Link") != null && !extras.getString("Link").equals(""))
                    NotificationHelper.showNotification(this, extras
                        .getString("Title"), extras.getString("Description"), extras.getString("Link"));
                else
                    NotificationHelper.showNotification(this, extras
                            .getString("Title"), extras.getString("Description"), null);
                // Logging happens after the notification call, but only for the "gcm" message
                // type.
                Log.i("GCM", "Received: " + extras.toString());
            }
        }
        // Reached whether or not extras were empty or the type matched, so the intent is always
        // completed.
        GCMBroadcastReceiver.completeWakefulIntent(intent);
    }

}
