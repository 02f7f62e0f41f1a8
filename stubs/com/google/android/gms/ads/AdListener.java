// Stand-in for the mobile ads SDK, which cannot run here: every ad request is answered with no fill.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
