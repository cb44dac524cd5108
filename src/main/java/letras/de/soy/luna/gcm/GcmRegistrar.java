/*
 * Singleton that holds push-registration state in static fields: the messaging object, the last
 * Context, the registration id and the sender id. It starts GcmRegisterTask, which fills these
 * fields and calls storeRegistrationId to save the id with the app's versionCode in
 * SharedPreferences.
 */
package letras.de.soy.luna.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import letras.de.soy.luna.MainActivity;

public class GcmRegistrar {

    static GcmRegistrar instance;
    /**
     * Static fields are shared process-wide; GcmRegisterTask reads and writes them directly.
     */
    static com.google.android.gms.b.a_2 gcmInstance;
    static Context context;
    static String regId = null;
    static String senderId = "";

    private GcmRegistrar() {

    }

    public static GcmRegistrar getInstance(Context context) {
        // Overwritten on every call, even when the instance exists, so GcmRegisterTask uses the
        // Context of the most recent caller.
        GcmRegistrar.context = context;
        if (instance == null) {
            instance = new GcmRegistrar();
        }
        return instance;
    }

    /**
     * Stores the registration ID and the app versionCode in the application's
     * {@code SharedPreferences}.
     *
     * @param context application's context.
     * @param registrationId registration ID
     */
    final void storeRegistrationId(Context context, String registrationId) {
        // The preferences file is named after MainActivity's simple name, "MainActivity", so it is
        // the file that class name selects.
        final SharedPreferences prefs = getPrefs(context);
        int appVersion = getAppVersion(context);
        Log.i("GCM", "Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("registration_id", registrationId);
        editor.putInt("appVersion", appVersion);
        // commit() writes synchronously; in the shown caller it runs on the task's background
        // thread.
        editor.commit();
    }

    /**
     * @return Application's {@code SharedPreferences}.
     */
    private SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(MainActivity.class.getSimpleName(),
                Context.MODE_PRIVATE);
    }

    /**
     * @return Application's version code from the {@code PackageManager}.
     */
    private int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // Returns the integer versionCode of the running package.
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to find the app's own package is turned into an unchecked exception that
            // GcmRegisterTask does not catch.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    public void registerInBackground(RegistrationCallback cb) {
        GcmRegisterTask gcmTask = new GcmRegisterTask(this, cb);
        // Three null Void arguments; doInBackground passes them on and doRegister ignores them.
        gcmTask.execute(null, null, null);
    }

}
