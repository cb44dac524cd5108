/*
 * Final stage of the banner chain. The load and click callbacks only log events. The failure
 * callback enlarges the footer and, when a StartApp key is set, adds a centred StartApp Banner to
 * the same adContainer that already holds the hidden AdMob view and the Facebook view. It depends
 * on MainActivity.appContext having been set in onCreate, since both the size conversion and the
 * Banner use it.
 */
package letras.de.soy.luna;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.startapp.android.publish.banner.Banner;

/**
 * Holds the AdMob listener only to reach its activity.
 */
class FacebookBannerListener implements com.facebook.ads.c {
    /**
     * Only its activity field is ever read here.
     */
    final AdmobBannerListener bannerListener;

    FacebookBannerListener(AdmobBannerListener admobBannerListener) {
        bannerListener = admobBannerListener;
    }

    // Banner loaded
    @Override
    public void a(com.facebook.ads.a_2 ad) {
        bannerListener.activity.trackEvent("Facebook Ads", "Banner", "Cargado");
    }

    // Banner clicked
    @Override
    public void b(com.facebook.ads.a_2 ad) {
        bannerListener.activity.trackEvent("Facebook Ads", "Banner", "Click");
    }

    // Banner failed: fall back to a StartApp banner if one is configured
    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.b error) {
        // The footer is resized to 55 dp even when no StartApp key is configured. For example, at
        // density 2.0 the height becomes 110 px.
        LinearLayout footer = bannerListener.activity.findViewById(R.id.footer);
        ViewGroup.LayoutParams footerParams = footer.getLayoutParams();
        // The value is cast to int, which truncates any fraction, as the AdsTest assertion also
        // does.
        footerParams.height = (int) AppUtils.dpToPx(MainActivity.appContext, 55);
        footer.setLayoutParams(footerParams);

        // An empty startapp string turns off the StartApp fallback, so only the tracking event
        // below runs.
        if (!bannerListener.activity.getResources().getString(R.string.startapp).equals("")) {
            com.startapp.android.publish.r.a(bannerListener.activity, bannerListener.activity.getResources().getString(R.string.startapp), true);

            // Built from the application context stored in MainActivity, not from the activity
            // itself.
            Banner startAppBanner = new Banner(MainActivity.appContext);
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerParameters.addRule(RelativeLayout.CENTER_VERTICAL);
            // The banner is centred both ways inside adContainer, beside the views the earlier
            // stages added.
            bannerListener.activity.adContainer.addView(startAppBanner,bannerParameters);
        }
        // The error is concatenated through its toString with no separator. In the tests this
        // yields "Facebook Ads / Banner / ErrorNo fill".
        bannerListener.activity.trackEvent("Facebook Ads", "Banner", "Error" + error);
    }
}
