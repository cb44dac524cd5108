// Stand-in for the AdMob interstitial: no ad network can be reached here, so every load reports
// no fill (3) to the listener, posted on the main looper, and nothing is ever loaded to show.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private a_2 listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(a_2 adListener) {
        listener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(3));
    }

    public boolean isLoaded() {
        // Always false, so show does nothing, while AdMob reports true once loaded.
        return false;
    }

    public void show() {
    }
}
