/*
 * Puts ads into screen containers and keeps one interstitial ready between screens. Every entry
 * point first asks canShowAds, which reads two flags from the shared preference file. Banner and
 * native requests both go through loadInto, which builds an AdView of the chosen size, swaps it
 * into the container and hides the container if no ads may show or the load fails. For
 * interstitials, loadInterstitial fills the single interstitialAd slot and showInterstitial takes
 * the ad out before showing it. AdHelper's showing flag is set once the ad is on screen and
 * cleared when it is dismissed, and a new interstitial loads after each dismissal.
 */
package app.helpers

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.common.module.storage.AppPref
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import helpers.AdHelper

/**
 * The screens' banner, native and interstitial ads. Nothing shows once the ad-free product is
 * bought, or for an install that did not come from the store.
 */
object ActivityHelper {
    /**
     * The same unit serves both the banner and the larger "native" size.
     */
    private const val BANNER_AD_UNIT = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    private const val INTERSTITIAL_AD_UNIT = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    /**
     * The one preloaded interstitial. It is null until a load succeeds, after a failed load, and
     * from the moment showInterstitial takes it.
     */
    private var interstitialAd: InterstitialAd? = null

    @JvmStatic
    fun canShowAds(): Boolean {
        val preferences = AppPref.getInstance().sharedPreferences
        // A missing key reads as false, so no ad shows until the store flag has been written as
        // true.
        return !preferences.getBoolean("REMOVE_ADS_KEY", false) &&
                preferences.getBoolean("IS_FROM_PLAY_STORE", false)
    }

    @JvmStatic
    fun showBanner(activity: Activity, container: ViewGroup) {
        loadInto(activity, container, AdSize.BANNER)
    }

    @JvmStatic
    fun hideBanner(activity: Activity, container: ViewGroup) {
        container.removeAllViews()
        container.visibility = View.GONE
    }

    @JvmStatic
    fun showNativeAd(activity: Activity, container: FrameLayout, large: Boolean) {
        // The "native" ad here is a plain AdView: MEDIUM_RECTANGLE (300x250 dp) when large,
        // otherwise the standard banner size.
        loadInto(activity, container, if (large) AdSize.MEDIUM_RECTANGLE else AdSize.BANNER)
    }

    private fun loadInto(activity: Activity, container: ViewGroup, size: AdSize) {
        // Once ads are off, for example after a purchase, the next call clears any banner left in
        // the container and hides it.
        if (!canShowAds()) {
            hideBanner(activity, container)
            return
        }
        val adView = AdView(activity)
        adView.setAdSize(size)
        adView.setAdUnitId(BANNER_AD_UNIT)
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                // A container hidden by an earlier failure becomes visible again only when an ad
                // has loaded.
                container.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                hideBanner(activity, container)
            }
        })
        // Removing earlier views first means repeated calls leave exactly one AdView in the
        // container.
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    @JvmStatic
    fun loadInterstitial(activity: Activity) {
        // A loaded ad is never replaced. A call made while a load is still running starts a second
        // load, and whichever answer arrives last fills the slot.
        if (!canShowAds() || interstitialAd != null) return
        InterstitialAd.load(activity, INTERSTITIAL_AD_UNIT, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // Nothing retries here; the next loadInterstitial call, such as the one after
                    // a dismissal, tries again.
                    interstitialAd = null
                }
            })
    }

    /** Shows the loaded interstitial, if any, and loads the next one once it is closed. */
    @JvmStatic
    fun showInterstitial(activity: Activity) {
        val ad = interstitialAd
        // Does nothing while AdHelper reports another full-screen ad on screen.
        if (!canShowAds() || ad == null || AdHelper.isShowingAd()) return
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                AdHelper.setShowingAd(false)
                // Reloading on dismissal gives the next showInterstitial call an ad, provided that
                // load succeeds.
                loadInterstitial(activity)
            }

            override fun onAdShowedFullScreenContent() {
                AdHelper.setShowingAd(true)
            }
        }
        // The slot is emptied before show, so the same ad object cannot be shown a second time;
        // calls before the reload finds nothing to show.
        interstitialAd = null
        ad.show(activity)
    }
}
