/*
 * Serves as the purchase callback for one product. When it is called with no product id or no
 * purchase, it starts the Play billing flow for the held ProductDetails in the held activity.
 * Otherwise it passes the id and the purchase to BillingManager.handlePurchase.
 */
package mu.note.extension

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import timber.log.Timber

class BillingManagerLaunchPurchaseFlowClosure(
    private val activity: Activity,
    private val details: ProductDetails
) : (String?, Purchase?) -> Unit {

    override fun invoke(productId: String?, purchases: Purchase?) {
        // If either argument is null, a new billing flow starts; only when both are present does
        // the purchase get handled.
        if (productId == null || purchases == null) {
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details)
                    .build()
            )

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            val responseCode = BillingManager.billingClient?.launchBillingFlow(activity, billingFlowParams)
            // A null billingClient gives a null result, which also fails this check and logs
            // nulls.
            if (responseCode?.responseCode != BillingClient.BillingResponseCode.OK) {
                Timber.tag("billing").d("Failure ResponseCode: ${responseCode?.responseCode}, ${responseCode?.debugMessage}")
            }
        } else {
            BillingManager.handlePurchase(activity, productId, purchases)
        }
    }
}
