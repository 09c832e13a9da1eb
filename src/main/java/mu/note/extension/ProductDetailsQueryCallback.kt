/*
 * Turns Play Billing's product-details listener into a plain callback. The callback gets the
 * response code and only the first item, or null when the list is empty.
 */
package mu.note.extension

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

/** Hands the first product details Play returns to [callback]. */
class ProductDetailsQueryCallback(
    private val callback: (Int, ProductDetails?) -> Unit,
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(result: BillingResult, details: List<ProductDetails>) {
        callback(result.responseCode, details.firstOrNull())
    }
}
