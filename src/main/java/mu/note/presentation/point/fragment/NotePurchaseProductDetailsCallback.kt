/*
 * Joins store product details with the server's point products by matching product id, keeping
 * only pairs present on both sides. It publishes them to the view model sorted by point amount,
 * smallest first, then refreshes the balance.
 */
package mu.note.presentation.point.fragment

import com.android.billingclient.api.ProductDetails
import mu.note.R
import mu.note.model.point.PointEntity
import mu.note.model.point.PointProduct

internal class NotePurchaseProductDetailsCallback(
    private val presenter: NotePurchasePresenterImpl,
    private val pointProductList: List<PointProduct>?,
) : (List<ProductDetails>?) -> Unit {
    override fun invoke(productDetailList: List<ProductDetails>?) {
        val pointEntities = mutableListOf<PointEntity>()
        // Example: details for ids a and b, with a point product only for b, yield one entity. A
        // null list on either side yields none.
        productDetailList?.forEach { productDetail ->
            pointProductList?.find { it.id == productDetail.productId }
                ?.let {
                    pointEntities.add(
                        PointEntity(
                            productDetails = productDetail,
                            pointProduct = it,
                        ),
                    )
                }
        }

        // No match at all is reported as a failure to get items, and the entity list is left
        // unchanged.
        if (pointEntities.isEmpty()) {
            presenter.view.showMessage(message = R.string.point_charge_get_item_failure)
            return
        }

        pointEntities.sortedWith(comparator = PointEntityPointComparator()).also {
            with(presenter.viewModel) {
                pointEntityList.value = it
                refreshPointBalance(null)
            }
        }
    }
}
