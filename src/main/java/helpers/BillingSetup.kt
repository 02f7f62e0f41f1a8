/*
 * Keeps the store connection flag and the ad-free purchase flags in step with BillingService
 * answers. connect sets ready from the connection result. checkPurchase and purchase both pass the
 * returned state to store before calling onAnswered, so a caller's callback reads preferences that
 * are already written.
 */
package helpers

import android.app.Activity
import billing.BillingService
import com.common.module.storage.AppPref

/**
 * The store's billing connection for the ad-free product. The store's answer alone writes
 * REMOVE_ADS_KEY and IS_PURCHASE_PENDING.
 */
object BillingSetup {
    const val AD_FREE_PRODUCT = "remove_ads"
    private var ready = false

    fun isReady(): Boolean = ready

    fun connect(onAnswered: () -> Unit) {
        BillingService.connect { connected ->
            ready = connected
            onAnswered()
        }
    }

    fun checkPurchase(onAnswered: () -> Unit) {
        BillingService.queryPurchase(AD_FREE_PRODUCT) { state ->
            store(state)
            onAnswered()
        }
    }

    fun purchase(activity: Activity, onAnswered: () -> Unit) {
        BillingService.launchPurchase(activity, AD_FREE_PRODUCT) { state ->
            store(state)
            onAnswered()
        }
    }

    /**
     * Any state other than PURCHASED or PENDING writes false to both keys, which clears any
     * earlier true flags.
     */
    private fun store(state: BillingService.PurchaseState) {
        AppPref.getInstance().setValue("REMOVE_ADS_KEY", state == BillingService.PurchaseState.PURCHASED)
        AppPref.getInstance().setValue("IS_PURCHASE_PENDING", state == BillingService.PurchaseState.PENDING)
    }
}
