/*
 * Ignores the response code it gets and queries purchases, passing the id and callback on to
 * RetryPurchaseQueryCallback.
 */
package mu.note.extension

import com.android.billingclient.api.Purchase

class BillingManagerRetryUnacknowledgedPurchaseClosure(
    private val productId: String?,
    private val callback: (String?, Purchase?) -> Unit
) : (Int?) -> Unit {

    override fun invoke(data: Int?) {
        BillingManager.queryPurchases(RetryPurchaseQueryCallback(productId, callback))
    }
}
