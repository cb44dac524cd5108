// Stand-in for the AdMob banner view: no ad network can be reached here, so every load reports
// no fill (3) to the listener, posted on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private a_2 listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(a_2 adListener) {
        listener = adListener;
    }

    public void loadAd() {
        // Always reports error 3 without a request, whereas AdMob's banner requests an ad.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.a(3);
        });
    }

    /** Destroys the banner: no later callback reaches the listener. */
    public void c() {
        listener = null;
    }
}
