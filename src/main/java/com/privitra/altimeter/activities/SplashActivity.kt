/*
 * Shows a splash screen that waits for an interstitial ad, a countdown or the permission flow
 * before opening the next screen. onCreate runs init() at once or leaves it to onComplete(),
 * reached through the listener from getAdListener(). init() starts the ad load and a countdown
 * sized by loadAdConfig(). Ad load, ad failure and timer end each lead to checkPermissions(),
 * which asks for permissions or calls launchNextScreen(). The flags permissionRequested and
 * proceeding stop these paths from acting twice, and canExit decides whether leaving the screen
 * ends the process.
 */
package com.privitra.altimeter.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import com.privitra.altimeter.R
import app.binding.ActivitySplashBinding
import com.common.module.storage.AppPref
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import helpers.AdHelper
import app.helpers.AppUtils
import helpers.BillingSetup
import app.helpers.PermissionHelper
import kotlin.system.exitProcess
import interfaces.CompleteListener

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate), CompleteListener {

    /**
     * Cancelled and nulled by cancelCountDown() when the ad load settles, so the timer does not
     * also call checkPermissions().
     */
    private var countDownTimer: CountDownTimer? = null
    private var interstitialAd: InterstitialAd? = null
    /**
     * Countdown length in milliseconds; stays 0 until loadAdConfig() sets 3000 or 15000.
     */
    private var timeoutMillis = 0
    /**
     * Guards launchNextScreen(), which is reached from the permission result, the dialog, the
     * timer and the ad callbacks, so the next screen starts once.
     */
    private var proceeding = false
    /**
     * While false, onStop and back press end the process; set only when navigating or sending the
     * user to settings.
     */
    private var canExit: Boolean = false
    /**
     * Makes checkPermissions() send the system request at most once per activity.
     */
    private var permissionRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ads removed or a purchase still pending
        if (AppPref.getInstance().sharedPreferences.getBoolean(
                "REMOVE_ADS_KEY",
                false
            ) || AppPref.getInstance().sharedPreferences.getBoolean(
                "IS_PURCHASE_PENDING",
                false
            )
        ) {
            checkPurchaseStatus()
        }
        // Stored before init() because loadAdConfig() and launchNextScreen() read this flag back
        // from preferences.
        AppPref.getInstance().setValue(
            "IS_FROM_PLAY_STORE",
            AppUtils.isInstalledFromStore(this)
        )
        // Online with ads still to be set up: wait for onComplete()
        if (AppUtils.isNetworkAvailable(this) && !BillingSetup.isReady() && !AppPref.getInstance().sharedPreferences.getBoolean(
                "REMOVE_ADS_KEY",
                false
            )
        ) {
            // The screen stays idle here; init() then runs only when onComplete() is called.
            return
        } else {
            init()
        }
    }

    private fun init() {
        BaseActivity.setStateFlag(false)
        showVersion()
        loadInterstitialAd()
        loadAdConfig()
        // The tick interval is unused. When offline the length is 3000 ms, so checkPermissions()
        // runs after 3 s unless an ad callback cancelled the timer first.
        countDownTimer = object : CountDownTimer(timeoutMillis.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                checkPermissions()
            }
        }.start()
    }
    override fun onComplete() {
        init()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for this activity's own request code are handled.
        if (requestCode == getPermissionRequestCode()) {
            val granted = mutableListOf<String>()
            for (i in grantResults.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted += permissions[i]
                }
            }
            // Launch only when every result is a grant; an empty result does nothing. With two
            // permissions and one denied, granted.size is 1 against 2, so the rationale is shown.
            if (granted.size == grantResults.size) {
                if (grantResults.isNotEmpty()) launchNextScreen()
            } else {
                showPermissionRationale(
                    requestCode,
                    getString(R.string.permission_msg),
                    ""
                )
            }
        }
    }

    override fun getAdListener(): CompleteListener {
        return this
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun checkPermissions() {
        if (permissionRequested) return
        // With no required permissions, or all already held, the request is skipped.
        if (getRequiredPermissions().isEmpty() || PermissionHelper.hasAllPermissions(this, getRequiredPermissions())) {
            launchNextScreen()
            return
        }
        permissionRequested = true
        PermissionHelper.dismissPermissionDialog()
        requestRequiredPermissions()
    }

    private fun launchNextScreen() {
        if (proceeding) return
        proceeding = true
        val online = AppUtils.isNetworkAvailable(this)
        // Offline with "isStatusChanged" set goes to DemoActivity; every other case goes to
        // MainActivity through launchActivity.
        if (!online && AppPref.getInstance().sharedPreferences
                .getBoolean("isStatusChanged", false)
        ) {
            startActivity(Intent(this, DemoActivity::class.java))
            finish()
        } else {
            launchActivity(Intent(this, MainActivity::class.java))
        }
        if (AppPref.getInstance().sharedPreferences.getBoolean(
                "IS_FROM_PLAY_STORE", false
            )
        ) {
            // Shown only for store installs and only if an ad finished loading, after the next
            // screen has been started.
            interstitialAd?.show(this@SplashActivity)
        }
        // Set before finish() so the onStop that follows does not end the process.
        canExit = true
        finish()
    }

    private fun loadAdConfig() {
        // Online, ads not removed and a store install give 15000 ms; removed ads, no network or a
        // non-store install each give 3000 ms.
        timeoutMillis = if (AppPref.getInstance().sharedPreferences.getBoolean(
                "REMOVE_ADS_KEY", false
            )
        ) 3000
        else 15000

        if (!AppUtils.isNetworkAvailable(this)) {
            timeoutMillis = 3000
        }

        if (!AppPref.getInstance().sharedPreferences.getBoolean(
                "IS_FROM_PLAY_STORE",
                false
            )
        ) {
            timeoutMillis = 3000
        }
    }

// ────  ads   ─────────────────────────────────────────────
private fun loadInterstitialAd() {
    // Without BillingSetup ready no ad loads, and the countdown alone leads to navigation.
    if (!BillingSetup.isReady()) return

    val request = AdRequest.Builder().build()
    val adUnit = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"

    InterstitialAd.load(
        this,
        adUnit,
        request,
        object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                setAdCallbacks()
                // A loaded ad stops the countdown and moves on at once instead of waiting for the
                // timeout.
                cancelCountDown()
                checkPermissions()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                interstitialAd = null
                // On failure the countdown is stopped and a fixed 3 s delay takes its place before
                // checkPermissions().
                cancelCountDown()
                Handler(Looper.getMainLooper()).postDelayed(
                    { cancelCountDown(); checkPermissions() },
                    3000L
                )
            }
        }
    )
}
/**
 * Sends the task back, finishes and ends the process.
 */
private fun exitApp() {
    moveTaskToBack(true)
    finish()
    android.os.Process.killProcess(android.os.Process.myPid())
    exitProcess(0)
}

fun setAdCallbacks() {
    // Null means no ad loaded, so no callbacks are attached.
    val ad = interstitialAd ?: return
    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            AdHelper.setShowingAd(false)
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            AdHelper.setShowingAd(false)
        }

        override fun onAdShowedFullScreenContent() {
            // AdHelper's flag is true while the ad is on screen and false again after dismissal or
            // a failed show.
            AdHelper.setShowingAd(true)
            interstitialAd = null
        }
    }
}

    private fun showVersion() {
        val version = "1.0.1"
        binding.tvAppVersion.text = getString(R.string.version) + version
    }

    private fun showPermissionRationale(
        requestCode: Int,
        message: String,
        additionalInfo: String    ) {
        PermissionHelper.dismissPermissionDialog()
        // The first lambda retries the request, the second goes on to the next screen without the
        // permissions.
        PermissionHelper.showPermissionDialog(
            this,
            message,
            additionalInfo,
            {
                // When no rationale should be shown the user is sent to app settings, and canExit
                // is set so leaving for settings does not end the process; otherwise the
                // permissions are requested again.
                if (!PermissionHelper.shouldShowPermissionRationale(this, getRequiredPermissions())) {
                    AppUtils.openAppSettings(this, requestCode)
                    canExit = true
                } else {
                    PermissionHelper.requestPermissions(this, getRequiredPermissions(), requestCode)
                }
            }
        ) { launchNextScreen() }
    }

    override fun onBackPressed() {
        // A back press before navigation ends the process.
        if (!canExit) {
            exitApp()
        }
        super.onBackPressed()
    }

    override fun onStop() {
        // Any stop before canExit is set, such as switching away during the splash, ends the
        // process.
        if (!canExit) exitApp()
        super.onStop()
    }

}
