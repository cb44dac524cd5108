/*
 * Singleton that sends a push registration id to the app's server. registerOnServer starts a
 * ServerRegistrationTask. Its static helpers supply device name, country code and OS version for
 * the request, and the static appContext holds the Context of the latest getInstance call.
 */
package letras.de.soy.luna.gcm;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class ServerRegistrar {

    private static ServerRegistrar instance;
    static Context appContext;
    String defaultName = "name";
    String defaultEmail = "email@server.com";

    private ServerRegistrar() {

    }

    public static ServerRegistrar getInstance(Context context) {
        // Replaced on every call, even when the instance exists; ServerRegistrationTask reads it
        // for the package name, country and server URL.
        appContext = context;
        if (instance == null) {
            instance = new ServerRegistrar();
        }
        return instance;
    }

    /**
     * Uppercases the first letter after the start or after whitespace. Non-letters do not end a
     * word start, so "3d touch" becomes "3D Touch". Other letters are not lowercased.
     */
    private static final String capitalizeWords(String inputString) {
        if (TextUtils.isEmpty(inputString)) {
            // null and "" are returned unchanged.
            return inputString;
        }
        String modifiedString = "";
        char[] stringArray = inputString.toCharArray();
        boolean previousIsEmpty = true;

        for (char currentChar : stringArray) {
            if (previousIsEmpty && Character.isLetter(currentChar)) {
                modifiedString += Character.toUpperCase(currentChar);
                previousIsEmpty = false;
            } else {
                if (Character.isWhitespace(currentChar)) {
                    previousIsEmpty = true;
                }
                modifiedString += currentChar;
            }
        }
        return modifiedString;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Case-sensitive prefix test: manufacturer "maker" with model "maker one" gives "Maker
        // One", while model "One" gives "Maker One" via the last line.
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        }
        if (Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
            // The manufacturer match is case-insensitive, and the model is used without
            // capitalizing.
            return "HTC " + model;
        }
        return capitalizeWords(manufacturer) + " " + model;
    }

    /**
     * Try to guess a country code based on available information from the
     * telephony service.
     */
    public static String getCountryCode(Context context) {
        try {
            // Query first getSimCountryIso()
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String countryCode = tm.getSimCountryIso();
            // Only a value of exactly two characters is accepted, and it is returned lowercased,
            // so "ES" becomes "es".
            if (countryCode != null && countryCode.length() == 2)
                return countryCode.toLowerCase(Locale.US);

            // Phones of CDMA type skip the network country and return null when the SIM gave none.
            if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                // fall back to the network country, except on CDMA devices
                countryCode = tm.getNetworkCountryIso();
                if (countryCode != null && countryCode.length() == 2)
                    return countryCode.toLowerCase(Locale.US);
            }
        } catch (Exception e) {
            // Ignore.
        }
        return null;
    }

    public String getOsVersion() {
        String release = Build.VERSION.RELEASE;
        // Combines API level and release name, e.g. SDK_INT 19 and release "4.4.2" give "19
        // (4.4.2)".
        return String.valueOf(Build.VERSION.SDK_INT) + " (" + release + ")";
    }

    public void registerOnServer(String regId, RegistrationCallback cb) {

        // The id travels through the constructor; execute() passes no parameters.
        ServerRegistrationTask task = new ServerRegistrationTask(this, regId, cb);
        task.execute();

    }
}
