/*
 * Listens for the end of one Play Billing flow for a purchase sheet. On its first broadcast it
 * unregisters itself, clears the sheet's reference, and passes the sheet the billing status, which
 * is null when absent.
 */
package mu.note.presentation.point.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import mu.note.model.point.BillingStatus
import androidx.core.content.IntentCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

// The Play Billing flow has ended: the sheet stops listening and hears how it ended.
internal class NotePurchaseBottomSheetDialogFragmentRegisterBillingReceiverClosure(
    private val fragment: NotePurchaseBottomSheetDialogFragment
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Unregistering first means a later billing broadcast does not reach this sheet.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
        fragment.billingReceiver = null
        fragment.onPurchaseFinished(IntentCompat.getSerializableExtra(intent, BillingStatus::class.java.name, BillingStatus::class.java))
    }
}
