// Stand-in for the StartApp SDK: the listener of a shown ad.
package com.startapp.android.publish;

public interface f_2 {
    /** Hidden. */
    void a(a_2 ad);

    /** Displayed. */
    void b(a_2 ad);

    /** Clicked. */
    void c(a_2 ad);

    /** Not displayed. */
    void d(a_2 ad);
}
