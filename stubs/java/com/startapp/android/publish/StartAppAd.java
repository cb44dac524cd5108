// Stand-in for the StartApp interstitial: no ad network can be reached here, so every show
// reports "not displayed" to the listener, posted on the main looper.
package com.startapp.android.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class StartAppAd extends a_2 {

    public StartAppAd(Context context) {
    }

    public void showAd(f_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.d(this));
    }

    /** Closes the shown ad; none is ever shown here. */
    public void m() {
    }
}
