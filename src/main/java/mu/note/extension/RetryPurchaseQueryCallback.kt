/*
 * Takes a purchases query result and picks the first purchased but unacknowledged purchase. If it
 * fits the wanted product, it fetches that product's in-app details through
 * ProductDetailsQueryCallback and RetryPurchaseDetailsCallback, which then call the callback.
 */
package mu.note.extension

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams

class RetryPurchaseQueryCallback(
    private val productId: String?,
    private val callback: (String?, Purchase?) -> Unit
) : (Int, List<Purchase>?) -> Unit {

    override fun invoke(responseCode: Int, purchases: List<Purchase>?) {
        val purchase = purchases?.firstOrNull {
            it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged
        }
        // A null productId accepts any result, including no purchase; a given id needs a matching
        // purchase, or else the callback gets null, null.
        if (productId == null || (purchase != null && purchase.products.contains(productId))) {
            val id = purchase?.products?.firstOrNull() ?: ""
            val retry = RetryPurchaseDetailsCallback(callback, purchase)
            if (id.isNotEmpty()) {
                val productList = listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(id)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
                val params =
                    QueryProductDetailsParams.newBuilder().setProductList(productList).build()
                BillingManager.billingClient?.queryProductDetailsAsync(
                    params,
                    ProductDetailsQueryCallback(retry)
                )
            } else {
                // With no product id to query, the callback gets a null id and the purchase, which
                // may itself be null.
                retry(BillingClient.BillingResponseCode.ERROR, null)
            }
        } else {
            callback(null, null)
        }
    }
}
