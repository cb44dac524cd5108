/*
 * Stores the push sender id and server URL in the "tempprefname" SharedPreferences file.
 * setServerUrl normalizes the URL before saving.
 */
package letras.de.soy.luna.gcm;

import android.content.Context;
import android.content.SharedPreferences;

public class SenderPrefs {

    public static String getSenderId(Context context) {
        // Returns null when no sender id has been stored.
        String result = context
                .getSharedPreferences("tempprefname", Context.MODE_PRIVATE)
                .getString("tempprefname_senderId", null);

        return result;
    }

    public static void setSenderId(Context context, String senderId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "tempprefname", Context.MODE_PRIVATE).edit();
        editor.putString("tempprefname_senderId", senderId);
        // commit() writes synchronously before returning.
        editor.commit();
    }

    public static String getServerUrl(Context context) {
        // Returns null when no URL has been stored; ServerRegistrationTask appends "api-user/" to
        // this value.
        String result = context
                .getSharedPreferences("tempprefname", Context.MODE_PRIVATE)
                .getString("tempprefname_serverurl", null);

        return result;
    }

    // Process the server url to ensure consistency
    public static void setServerUrl(Context context, String url) {

        // make sure the url has the proper ending
        if (!url.endsWith("\\") && !url.endsWith("/")) {
            // A URL already ending in "/" or "\" is kept as is; any other gets "/", so "host/push"
            // becomes "host/push/".
            url = url + "/";
        }

        // if no protocol has been especified, assume http://
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }

        SharedPreferences.Editor editor = context.getSharedPreferences(
                "tempprefname", Context.MODE_PRIVATE).edit();
        editor.putString("tempprefname_serverurl", url);
        editor.commit();
    }

}
