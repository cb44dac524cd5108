// Stand-in for the support library's wakeful receiver: holds a partial wake lock from the start of
// a service until the service hands its intent back.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class WakefulBroadcastReceiver extends BroadcastReceiver {
    private static final String LOCK_ID = "wakeful_lock_id";
    private static final AtomicInteger lastId = new AtomicInteger();
    private static final Map<Integer, PowerManager.WakeLock> locks = new ConcurrentHashMap<Integer, PowerManager.WakeLock>();

    public static ComponentName startWakefulService(Context context, Intent intent) {
        int id = lastId.incrementAndGet();
        PowerManager.WakeLock lock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wakeful:" + id);
        lock.acquire();
        locks.put(id, lock);
        return context.startService(intent.putExtra(LOCK_ID, id));
    }

    /** Releases the wake lock taken for this intent; false when it holds none. */
    public static boolean a(Intent intent) {
        PowerManager.WakeLock lock = locks.remove(intent.getIntExtra(LOCK_ID, 0));
        if (lock == null) return false;
        lock.release();
        return true;
    }
}
