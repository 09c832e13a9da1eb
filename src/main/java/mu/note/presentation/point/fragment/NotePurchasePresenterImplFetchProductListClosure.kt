/*
 * Handles the result of a billing connection attempt. On an OK code it queries store product
 * details for the enabled IDs and passes them to the callback. Any other code is logged and passes
 * null.
 */
package mu.note.presentation.point.fragment

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.launch
import mu.note.extension.BillingManager
import timber.log.Timber

internal class NotePurchasePresenterImplFetchProductListClosure(
  private val callback: (productDetails: List<ProductDetails>?) -> Unit,
  private val impl: NotePurchasePresenterImpl,
  private val enableProductIdList: List<String>,
) : (Int?) -> Unit {
  override fun invoke(responseCode: Int?) {
    // A null code is treated the same as a failed one.
    if (responseCode == null || responseCode != BillingClient.BillingResponseCode.OK) {
      Timber.tag("billing").d("Connection Failure.")
      callback.invoke(null)
      return
    }
    val viewModel = impl.viewModel
    // The query runs in the view model's scope, so it stops if that view model is cleared, and the
    // callback then never runs.
    viewModel.viewModelScope.launch {
      val productDetails = BillingManager.queryProductDetails(productIds = enableProductIdList)
      Timber.tag("billing").d("productDetails: $productDetails")
      callback.invoke(productDetails)
    }
  }
}
