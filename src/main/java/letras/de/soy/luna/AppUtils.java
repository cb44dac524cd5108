/*
 * Stateless helpers that each take a Context: one converts density-independent pixels to pixels,
 * the other tests whether a package is installed.
 */
package letras.de.soy.luna;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

public class AppUtils {

    /**
     * Multiplies by the display density factor with no rounding, so 16 dp at density 2.0 gives
     * 32.0 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return valueInDp * metrics.density;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        boolean installed;
        try {
            // The returned info is discarded; only whether the lookup throws NameNotFoundException
            // decides the result.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
}
