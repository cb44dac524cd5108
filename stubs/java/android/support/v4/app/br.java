// Stand-in for the support library's big-text notification style: hands on to the platform's
// Notification.BigTextStyle.
package android.support.v4.app;

import android.app.Notification;

public class br {
    final Notification.BigTextStyle style = new Notification.BigTextStyle();

    /** Title of the expanded view. */
    public br a(CharSequence title) {
        style.setBigContentTitle(title);
        return this;
    }
}
