/*
 * Builds the pack list in two stages. It fetches the server's point products, then asks Play
 * Billing for the details of those ids. Only products known to both become entries, sorted and
 * added to the adapter. A failed or empty stage shows one shared failure message.
 */
package mu.note.presentation.point

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.adapter.point.PurchasePointAdapter
import mu.note.extension.BillingManager
import mu.note.model.point.PointBalance
import mu.note.model.point.PointEntity
import mu.note.net.NoteClient
import mu.note.presentation.point.fragment.PointEntityPointComparator
import mu.note.repository.PointsRepositoryImpl

/** Lists the point packs on sale (the server's products that Play Billing knows) and the balance. */
class PointChargePresenterImpl(
    val view: PointChargeActivity,
    val viewModel: PointChargeViewModel,
    val pointsRepository: PointsRepositoryImpl,
) : PurchasePointAdapter.PurchasePointAdapterListener {
    /**
     * Cleared by PointChargeActivity's billing receiver when a flow ends.
     */
    var isPurchasing = false

    fun init(balance: PointBalance?) {
        // The adapter is created before the fetch, so list.value is set when the entities arrive.
        viewModel.list.value = PurchasePointAdapter(this)
        viewModel.remaining.value = balance
        // True only when a balance was passed in.
        viewModel.balance.value = balance != null
        fetchPointProducts()
    }

    fun fetchPointProducts() {
        viewModel.viewModelScope.launch {
            val pointProducts = try {
                NoteClient.builder(pointsRepository.context).fetchProductList().data
            } catch (_: Throwable) {
                null
            }
            if (pointProducts == null) return@launch view.showMessage(R.string.point_charge_get_item_failure)
            BillingManager.fetchProductDetails { responseCode ->
                if (responseCode != BillingClient.BillingResponseCode.OK) {
                    view.showMessage(R.string.point_charge_get_item_failure)
                    return@fetchProductDetails
                }
                viewModel.viewModelScope.launch {
                    // Queried in a fresh viewModelScope coroutine because the details callback is
                    // not a suspend context.
                    val productDetails = BillingManager.queryProductDetails(pointProducts.map { it.id })
                    // Play products without a matching server id are dropped. For example, server
                    // ids a, b and c with details for b and c give two entities.
                    val entities = productDetails.orEmpty().mapNotNull { details ->
                        pointProducts.find { it.id == details.productId }?.let { PointEntity(details, it) }
                    }
                    if (entities.isEmpty()) return@launch view.showMessage(R.string.point_charge_get_item_failure)
                    viewModel.list.value?.addAll(entities.sortedWith(PointEntityPointComparator()))
                }
            }
        }
    }
}
