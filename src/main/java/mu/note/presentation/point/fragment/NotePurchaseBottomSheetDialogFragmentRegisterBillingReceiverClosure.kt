package mu.note.presentation.point.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

// The Play Billing flow has ended: the sheet stops listening and closes.
internal class NotePurchaseBottomSheetDialogFragmentRegisterBillingReceiverClosure(
    private val fragment: NotePurchaseBottomSheetDialogFragment
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
        fragment.billingReceiver = null
        fragment.dismissWithResult()
    }
}
