// Stand-in for the Facebook Audience Network SDK: the ad listener.
package com.facebook.ads;

public interface c {
    /** Loaded. */
    void a(a_2 ad);

    /** Clicked. */
    void b(a_2 ad);

    /** Failed. */
    void a(a_2 ad, b error);
}
