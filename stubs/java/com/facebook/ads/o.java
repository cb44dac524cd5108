// Stand-in for the Facebook Audience Network SDK: the interstitial listener.
package com.facebook.ads;

public interface o extends c {
    /** Shown. */
    void c(a_2 ad);

    /** Closed. */
    void d(a_2 ad);
}
