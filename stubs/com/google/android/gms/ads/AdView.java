// Stand-in for the mobile ads SDK, which cannot run here: every ad request is answered with no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner's place on screen; it stays empty, since no ad ever fills it. */
public final class AdView extends View {
    private AdListener adListener;
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill."));
            }
        });
    }

    public void destroy() {
        adListener = null;
    }
}
