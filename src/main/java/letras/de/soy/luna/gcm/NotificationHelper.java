/*
 * Builds and posts a single push notification. A non-empty url makes a tap open that link with
 * ACTION_VIEW; otherwise a tap opens MainActivity. Each notification uses the default notification
 * sound and is removed once tapped.
 */
package letras.de.soy.luna.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import letras.de.soy.luna.MainActivity;
import letras.de.soy.luna.R;

public class NotificationHelper {

    /**
     * Static and reassigned on every call from the given Context.
     */
    private static NotificationManager notificationManager;


    public static void showNotification(Context ctx, String title, String message, String url) {
        // validate message or exit
        if (title == null || message == null) return;

        // Get notification manager
        notificationManager = (NotificationManager) ctx
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Intent notificationIntent;
        // Both null and "" fall back to opening MainActivity.
        if (url != null && !url.equals("")) {
            Uri webpage = Uri.parse(url);
            notificationIntent = new Intent(Intent.ACTION_VIEW, webpage);
        }
        else {
            notificationIntent = new Intent().setClass(ctx,
                    MainActivity.class);
        }
        // The title is attached under the key "extranptificationmsg" so the opened activity can
        // read it.
        notificationIntent.putExtra("extranptificationmsg", title);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent and
        // replaces its extras with these.
        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri notificationSound = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // setAutoCancel(true) removes the notification when tapped; BigTextStyle sets the title
        // shown when it is expanded.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setSound(notificationSound).setContentTitle(title).setStyle(
                        new NotificationCompat.BigTextStyle().setBigContentTitle(title)).setContentText(message);
        // The fixed id passed to notify means each new notification replaces the previous one
        // instead of stacking.
        builder.setContentIntent(pendingIntent);
        // Notify
        notificationManager.notify(112233, builder.build());
    }

}
