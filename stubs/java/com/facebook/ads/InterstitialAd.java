// Stand-in for the Facebook interstitial: no ad network can be reached here, so every load reports
// a no-fill error to the listener, posted on the main looper, and nothing is ever loaded to show.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements a_2 {
    private o listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(o adListener) {
        listener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this, new b("No fill")));
    }

    /** Shows the loaded ad. */
    public void b() {
    }
}
