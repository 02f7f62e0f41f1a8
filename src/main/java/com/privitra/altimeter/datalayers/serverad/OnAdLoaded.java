/*
 * Callback that reports whether an ad load succeeded, as a boolean.
 */
package com.privitra.altimeter.datalayers.serverad;

public interface OnAdLoaded {
    void adLoad(boolean result);
}
