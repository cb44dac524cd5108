// Stand-in for the support library's notification builder: hands on to the platform's
// Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class bs {
    private final Notification.Builder builder;

    public bs(Context context) {
        builder = new Notification.Builder(context);
    }

    /** Small icon. */
    public bs a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    /** Auto cancel. */
    public bs a(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    /** Sound. */
    public bs a(Uri sound) {
        builder.setSound(sound);
        return this;
    }

    /** Title. */
    public bs a(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    /** Style. */
    public bs a(br style) {
        builder.setStyle(style.style);
        return this;
    }

    /** Text. */
    public bs b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    /** Content intent. */
    public bs a(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    /** Builds the notification. */
    public Notification a() {
        return builder.build();
    }
}
