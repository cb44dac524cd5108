// Stand-in for the AdMob SDK's ad listener base class (no ad network can be reached here).
package com.google.android.gms.ads;

public class a_2 {
    /** Failed to load, with an error code (3: no fill). */
    public void a(int errorCode) {
    }

    /** Opened. */
    public void a() {
    }

    /** Loaded. */
    public void b() {
    }

    /** Closed. */
    public void c() {
    }

    /** Left the application. */
    public void d() {
    }
}
