package mu.note.extension

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PlayStoreBillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import mu.note.NoteApp
import mu.note.model.point.BillingStatus
import mu.note.net.NoteClient
import timber.log.Timber

/**
 * Buying points through Play Billing: a purchase left unregistered is registered first, else Play's purchase
 * flow starts; a bought product is registered with the server, then consumed. Without a connected
 * [billingClient] nothing is bought and no purchase is found.
 */
object BillingManager {
    /** Play Billing's client; there is no Play Store here, so its stand-in (stubs/), which sells nothing. */
    var billingClient: BillingClient? = PlayStoreBillingClient { result, purchases -> onPurchasesUpdated(result.responseCode, purchases) }

    /** Play's purchase flow has ended: the screens waiting on it hear how ("EVENT_BILLING"). */
    private fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?) {
        // OK with a null or empty purchase list counts as ERROR, as does every code but OK and
        // USER_CANCELED.
        val status = when {
            responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty() -> BillingStatus.PURCHASE
            responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> BillingStatus.CANCELED
            else -> BillingStatus.ERROR
        }
        // LocalBroadcastManager reaches only receivers in this process. The status is stored under
        // BillingStatus's class name as the extra key.
        LocalBroadcastManager.getInstance(NoteApp.instance)
            .sendBroadcast(Intent("EVENT_BILLING").putExtra(BillingStatus::class.java.name, status))
    }

    fun startConnection(callback: (Int?) -> Unit) {
        // Without a client, the callback gets null instead of a response code.
        val client = billingClient ?: return callback(null)
        client.startConnection(BillingManagerStartConnectionClosure(callback))
    }

    /**
     * This only connects; the details themselves come from queryProductDetails.
     */
    fun fetchProductDetails(callback: (Int?) -> Unit) = startConnection(callback)

    /** Play's details of the in-app products [productIds]; null when they can't be had. */
    suspend fun queryProductDetails(productIds: List<String>?): List<ProductDetails>? {
        val client = billingClient ?: return null
        // Null ids count as none. Each id is asked for as a one-time (INAPP) product.
        val products = productIds.orEmpty().map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }
        // An empty list is answered without calling Play. Null remains only for a missing client
        // or a null list from Play.
        if (products.isEmpty()) return emptyList()
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        return client.queryProductDetails(params).productDetailsList
    }

    fun queryPurchases(callback: (Int, List<Purchase>?) -> Unit) {
        // A missing client answers as SERVICE_DISCONNECTED with no purchases.
        val client = billingClient ?: return callback(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, null)
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        client.queryPurchasesAsync(params) { result, purchases -> callback(result.responseCode, purchases) }
    }

    /** Looks for a bought but unregistered purchase of [productId] (any product when null). */
    fun retryUnacknowledgedPurchase(productId: String?, callback: (String?, Purchase?) -> Unit) {
        startConnection(BillingManagerRetryUnacknowledgedPurchaseClosure(productId, callback))
    }

    /** Before signing in: [callback] gets whether a bought purchase is left unregistered, and its product. */
    fun checkUnacknowledgedPurchase(callback: (Boolean, String?) -> Unit) =
        retryUnacknowledgedPurchase(null) { productId, purchase -> callback(purchase != null, productId) }

    fun purchase(activity: Activity, details: ProductDetails) {
        // The purchase flow is handed on only after the check for an unregistered purchase of this
        // product has answered.
        retryUnacknowledgedPurchase(details.productId, BillingManagerLaunchPurchaseFlowClosure(activity, details))
    }

    /** Registers [purchase] of [productId] with the server, then consumes it so it can be bought again. */
    fun handlePurchase(activity: Activity, productId: String, purchase: Purchase) {
        // The purchase is registered before it is consumed. Once consumed, queryPurchases no
        // longer returns it, so a failed registration must leave it unconsumed for a retry. Such a
        // failure is only logged.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                NoteClient.builder(activity).registerPointPurchase(purchase.originalJson, purchase.signature)
                val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                // The consume result is only logged. A null client skips consuming without an
                // error.
                billingClient?.consumeAsync(params) { result, _ ->
                    Timber.tag("billing").d("Consumed $productId: ${result.responseCode}")
                }
            } catch (e: Exception) {
                Timber.tag("billing").d(e)
            }
        }
    }
}
