/*
 * Receives GCM broadcasts and redirects the same intent to GcmIntentService under a wake lock,
 * then reports RESULT_OK to the ordered broadcast. PushTest checks that the lock is held until the
 * service has handled the intent.
 */
package letras.de.soy.luna.gcm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

public class GCMBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // GcmIntentService releases the wake lock when it is done
        startWakefulService(context, intent.setComponent(new ComponentName(context, GcmIntentService.class)));
        // Reporting a result code is valid only while handling an ordered broadcast.
        setResultCode(Activity.RESULT_OK);
    }
}
