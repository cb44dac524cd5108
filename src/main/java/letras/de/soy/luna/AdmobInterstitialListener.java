/*
 * Routes the overridden a_2 callbacks to MainActivity. Each non-empty one logs a "Google Admob" /
 * "Interstitial" event with a Spanish status. a(int) also raises the activity's
 * useFacebookInterstitial flag, and c asks the activity for a new interstitial load before
 * logging.
 */
package letras.de.soy.luna;

class AdmobInterstitialListener extends com.google.android.gms.ads.a_2 {
    final MainActivity activity;

    AdmobInterstitialListener(MainActivity main) {
        activity = main;
    }

    // Interstitial loaded
    @Override
    public void b() {
        activity.trackEvent("Google Admob", "Interstitial", "Cargado");
    }

    // Interstitial failed to load: switch to Facebook
    @Override
    public void a(int errCode) {
        activity.useFacebookInterstitial = true;
        // The error code is appended as decimal text, so code 3 is logged as "Fallo: 3".
        activity.trackEvent("Google Admob", "Interstitial", "Fallo: " + String.valueOf(errCode));
    }

    // Interstitial shown
    @Override
    public void a() {
        activity.trackEvent("Google Admob", "Interstitial", "Mostrado");
    }

    // Interstitial closed: load the next one
    @Override
    public void c() {
        activity.loadAdmobInterstitial();
        activity.trackEvent("Google Admob", "Interstitial", "Cerrado");
    }

    @Override
    public void d() {
    }
}
