/*
 * Handles the result of loading point products. On error it shows a failure and stops. Otherwise
 * it asks the billing manager for store details of those product ids, and hands the answer plus
 * the original list to the product-details callback.
 */
package mu.note.presentation.point.fragment

import mu.note.R
import mu.note.extension.BillingManager
import mu.note.model.point.PointProduct

internal class NotePurchasePointProductListCallback(private val presenter: NotePurchasePresenterImpl) :
    (List<PointProduct>?, Throwable?) -> Unit {
    override fun invoke(pointProductList: List<PointProduct>?, error: Throwable?) {
        if (error != null) {
            presenter.view.showError(message = R.string.point_charge_get_item_failure, throwable = error)
            return
        }

        // A null product list becomes an empty id list when it is passed on below.
        val productIds = pointProductList?.map { it.id }

        BillingManager.fetchProductDetails(
            NotePurchasePresenterImplFetchProductListClosure(
                NotePurchaseProductDetailsCallback(
                    presenter = presenter,
                    pointProductList = pointProductList,
                ),
                presenter,
                productIds.orEmpty(),
            ),
        )
    }
}
