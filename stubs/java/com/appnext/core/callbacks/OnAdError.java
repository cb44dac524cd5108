// Stand-in for the AppNext SDK's ad callback.
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
