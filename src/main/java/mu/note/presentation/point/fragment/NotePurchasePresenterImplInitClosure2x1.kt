/*
 * Handles the billing connection result. On an OK code it starts the store purchase flow for the
 * chosen product at most once per presenter. Before that, it registers the fragment's local
 * receiver for "EVENT_BILLING" if none is registered yet.
 */
package mu.note.presentation.point.fragment

import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import mu.note.extension.BillingManager

internal class NotePurchasePresenterImplInitClosure2x1(
  private val impl: NotePurchasePresenterImpl,
  private val productDetails: ProductDetails,
) : (Int?) -> Unit {
  override fun invoke(responseCode: Int?) {
    if (responseCode == null || responseCode != BillingClient.BillingResponseCode.OK) {
      return
    }
    // Later connection callbacks return here once the flow has started.
    if (impl.billingLaunched) {
      return
    }
    impl.billingLaunched = true

    // The cast needs the presenter's view to be this fragment type, which is what its constructor
    // takes.
    val view = impl.view as NotePurchaseBottomSheetDialogFragment

    // The receiver is registered at most once per fragment, so billing events are not delivered
    // twice.
    if (view.billingReceiver == null) {
      view.billingReceiver = NotePurchaseBottomSheetDialogFragmentRegisterBillingReceiverClosure(view)
      LocalBroadcastManager.getInstance(view.requireContext())
        .registerReceiver(view.billingReceiver!!, IntentFilter("EVENT_BILLING"))
    }

    // If the fragment has no activity, no flow starts, yet billingLaunched stays true.
    view.activity?.let { BillingManager.purchase(it, productDetails) }
  }
}
