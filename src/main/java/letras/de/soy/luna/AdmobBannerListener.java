/*
 * Handles the AdMob banner's two callbacks for MainActivity. On failure it reads the activity's
 * bannerAd and adContainer, writes a new banner into its facebookAd field and hands control to
 * FacebookBannerListener. On load it only logs an event. onCreate must set those fields before the
 * banner loads.
 */
package letras.de.soy.luna;

import android.view.View;

/**
 * Chains banners: when the AdMob banner fails it loads a Facebook banner, whose listener falls
 * back in turn to StartApp.
 */
class AdmobBannerListener extends com.google.android.gms.ads.a_2 {
    /**
     * Shared with FacebookBannerListener, which reaches the activity only through this field.
     */
    final MainActivity activity;

    AdmobBannerListener(MainActivity main) {
        activity = main;
    }

    // Banner failed to load: fall back to a Facebook banner
    @Override
    public void a(int errCode) {
        activity.bannerAd.c();
        activity.facebookAd = new com.facebook.ads.f(activity, activity.getResources().getString(R.string.facebook_banner), com.facebook.ads.e.BANNER_HEIGHT_50);
        activity.adContainer.addView(activity.facebookAd);
        // The listener is attached before the load call so that a failure reaches it.
        activity.facebookAd.setAdListener(new FacebookBannerListener(this));
        activity.facebookAd.a();
        // The AdMob view is hidden, not removed, so adContainer keeps holding it next to the
        // Facebook banner added above.
        activity.bannerAd.setVisibility(View.GONE);
        // The numeric code is appended as text. For example, code 3 logs "Google Admob / Banner /
        // Fallo: 3", which AdsTest checks.
        activity.trackEvent("Google Admob", "Banner", "Fallo: " + String.valueOf(errCode));
    }

    // Banner loaded
    @Override
    public void b() {
        activity.trackEvent("Google Admob", "Banner", "Cargado");
    }
}
