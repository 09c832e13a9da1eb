/*
 * When both a key and a purchase arrive, passes them with the hosting activity to the billing
 * manager's purchase handling. A null input, or a fragment without an activity, does nothing.
 */
package mu.note.presentation.point.fragment

import com.android.billingclient.api.Purchase
import mu.note.extension.BillingManager

internal class NotePurchasePresenterImplOnPurchaseFinishedClosure(private val presenter: NotePurchasePresenterImpl) :
    (String?, Purchase?) -> Unit {
    override fun invoke(secretKey: String?, purchase: Purchase?) {
        if (secretKey != null && purchase != null) {
            (presenter.view as NotePurchaseBottomSheetDialogFragment).activity?.let {
                BillingManager.handlePurchase(it, secretKey, purchase)
            }
        }
    }
}
