// Stand-in for the StartApp SDK's initialisation: no ad network can be reached here, so there is
// nothing to set up.
package com.startapp.android.publish;

import android.content.Context;

public class r {
    public static void a(Context context, String appId, boolean returnAds) {
    }
}
