// Stand-in for the Facebook banner view: no ad network can be reached here, so every load reports
// a no-fill error to the listener, posted on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class f extends View implements a_2 {
    private c listener;

    public f(Context context, String placementId, e size) {
        super(context);
    }

    public void setAdListener(c adListener) {
        listener = adListener;
    }

    /** Loads the banner. */
    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this, new b("No fill")));
    }
}
