/*
 * Adapts a product-details result to the purchase callback, passing the details' product id, or
 * null, with the held purchase.
 */
package mu.note.extension

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

class RetryPurchaseDetailsCallback(
    private val callback: (String?, Purchase?) -> Unit,
    private val purchase: Purchase?
) : (Int, ProductDetails?) -> Unit {

    /**
     * responseCode is ignored.
     */
    override operator fun invoke(responseCode: Int, details: ProductDetails?) {
        callback(details?.productId, purchase)
    }
}
