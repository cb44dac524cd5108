/*
 * Facebook interstitial callbacks that drive MainActivity. Each one logs a "Facebook Ads" event.
 * The one-argument a calls b() on the activity's facebookInterstitial. The two-argument a hands
 * off to the Appnext ad. d and the two-argument a close the activity when the user is leaving
 * through the exit pop-up.
 */
package letras.de.soy.luna;

class FacebookInterstitialListener implements com.facebook.ads.o {
    final MainActivity activity;

    FacebookInterstitialListener(MainActivity main) {
        activity = main;
    }

    // Interstitial shown
    @Override
    public void c(com.facebook.ads.a_2 ad) {
        activity.trackEvent("Facebook Ads", "Interstitial", "Mostrado");
    }

    // Interstitial closed
    @Override
    public void d(com.facebook.ads.a_2 ad) {
        activity.trackEvent("Facebook Ads", "Interstitial", "Cerrado");
        // Finishes only on the exit path; at other times the user stays in the app after the ad.
        if (activity.exitAfterAd) activity.finish();
    }

    // Interstitial failed: fall back to AppNext
    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.b error) {
        // The error object is concatenated via its toString() into the event label.
        activity.trackEvent("Facebook Ads", "Interstitial", "Error: " + error);
        // showAppnextAd is requested before the exitAfterAd check, so on the exit path the
        // activity is finished right after that request.
        activity.showAppnextAd();
        if (activity.exitAfterAd) activity.finish();
    }

    // Interstitial loaded: show it
    @Override
    public void a(com.facebook.ads.a_2 ad) {
        activity.trackEvent("Facebook Ads", "Interstitial", "Cargado");
        // The same facebookInterstitial object is used that this listener reports on, so this runs
        // only after the activity has assigned it.
        activity.facebookInterstitial.b();
    }

    // Interstitial clicked
    @Override
    public void b(com.facebook.ads.a_2 ad) {
        activity.trackEvent("Facebook Ads", "Interstitial", "Click");
    }

}
