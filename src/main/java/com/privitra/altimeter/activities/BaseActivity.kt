package com.privitra.altimeter.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import app.helpers.ActivityHelper
import app.helpers.AppUtils
import com.common.module.model.AdDataResponse
import com.common.module.storage.AppPref
import com.privitra.altimeter.datalayers.retrofit.ApiInterface
import com.privitra.altimeter.datalayers.retrofit.RetrofitProvider
import com.privitra.altimeter.datalayers.serverad.OnAdLoaded
import helpers.BillingSetup
import interfaces.CompleteListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every screen's base: inflates the screen's binding as its content view, sets up billing and
 * ads, and tells the screen's listener once that setup has answered.
 */
abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : AppCompatActivity() {
    lateinit var binding: VB
        private set

    /** Cleared after a settings or GPS screen returns, so that return shows no full-screen ad. */
    var adFlag = true

    protected abstract fun getAdListener(): CompleteListener?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        // Online and not ad-free: the listener waits for the billing connection's answer.
        if (AppUtils.isNetworkAvailable(this) && !BillingSetup.isReady() &&
            !AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        ) {
            BillingSetup.connect { if (!isDestroyed) getAdListener()?.onComplete() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the background: a full-screen ad, unless the app only left for a result.
        if (appInBackground) {
            appInBackground = false
            if (adFlag && !stateFlag && !waitingForResult && !loading) ActivityHelper.showInterstitial(this)
        }
        adFlag = true
    }

    /** The licence check: the store's answer sets or clears REMOVE_ADS_KEY and IS_PURCHASE_PENDING. */
    fun checkPurchaseStatus() {
        BillingSetup.checkPurchase {}
    }

    fun startPurchase() {
        BillingSetup.purchase(this) { if (!isDestroyed) getAdListener()?.onComplete() }
    }

    fun getPermissionRequestCode(): Int = PERMISSION_REQUEST_CODE

    open fun getRequiredPermissions(): Array<String> = arrayOf()

    fun requestRequiredPermissions() {
        ActivityCompat.requestPermissions(this, getRequiredPermissions(), getPermissionRequestCode())
    }

    fun launchActivity(intent: Intent) {
        startActivity(intent)
    }

    /** Shows the interstitial, if one is loaded, on the way to the next screen. */
    fun launchWithAd(intent: Intent) {
        ActivityHelper.showInterstitial(this)
        startActivity(intent)
    }

    fun openScreen(intent: Intent) {
        startActivity(intent)
    }

    /** Reads the ads config for this app and keeps whether its status changed. */
    fun loadAdsFor(listener: OnAdLoaded) {
        val service = RetrofitProvider.createAdService(ApiInterface::class.java)
        if (service == null || !AppUtils.isNetworkAvailable(this)) {
            listener.adLoad(false)
            return
        }
        service.getServerAdsUsingAppKey(packageName).enqueue(object : Callback<AdDataResponse> {
            override fun onResponse(call: Call<AdDataResponse>, response: Response<AdDataResponse>) {
                val body = response.body()
                if (body != null) AppPref.getInstance().setValue("isStatusChanged", body.isStatusChanged)
                runOnUiThread { if (!isDestroyed) listener.adLoad(body != null) }
            }

            override fun onFailure(call: Call<AdDataResponse>, t: Throwable) {
                runOnUiThread { if (!isDestroyed) listener.adLoad(false) }
            }
        })
    }

    fun showToast(message: String, isLong: Boolean) {
        Toast.makeText(this, message, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val PERMISSION_REQUEST_CODE = 1001
        private var stateFlag = false
        private var waitingForResult = false
        private var loading = false
        private var appInBackground = false

        @JvmStatic
        fun setStateFlag(flag: Boolean) {
            stateFlag = flag
        }

        @JvmStatic
        fun setWaitingForResult(waiting: Boolean) {
            waitingForResult = waiting
        }

        @JvmStatic
        fun isWaitingForResult(): Boolean = waitingForResult

        @JvmStatic
        fun setLoading(isLoading: Boolean) {
            loading = isLoading
        }

        @JvmStatic
        fun setAppInBackground(inBackground: Boolean) {
            appInBackground = inBackground
        }
    }
}
