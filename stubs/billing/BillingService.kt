// Stand-in for the app store's billing service, which cannot run here: it connects, and it answers
// that the product was not bought. Nothing in the app sets purchaseState; only test code may.
package billing

import android.app.Activity
import android.os.Handler
import android.os.Looper

object BillingService {
    enum class PurchaseState { NOT_PURCHASED, PENDING, PURCHASED }

    @JvmStatic
    var purchaseState = PurchaseState.NOT_PURCHASED

    private val main = Handler(Looper.getMainLooper())

    fun connect(onConnected: (Boolean) -> Unit) {
        main.post { onConnected(true) }
    }

    fun queryPurchase(productId: String, onResult: (PurchaseState) -> Unit) {
        main.post { onResult(purchaseState) }
    }

    fun launchPurchase(activity: Activity, productId: String, onResult: (PurchaseState) -> Unit) {
        main.post { onResult(purchaseState) }
    }
}
