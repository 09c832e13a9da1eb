/*
 * Listens for the billing connection, logs the setup result and forwards its response code to the
 * callback.
 */
package mu.note.extension

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import timber.log.Timber

class BillingManagerStartConnectionClosure(
    val callback: (Int?) -> Unit
) : BillingClientStateListener {

    override fun onBillingSetupFinished(result: BillingResult) {
        Timber.tag("billing").d("Connection responseCode: ${result.responseCode}, ${result.debugMessage}")
        // Runs for every result code, failures included.
        callback(result.responseCode)
    }

    /**
     * Disconnection is not reported to the callback.
     */
    override fun onBillingServiceDisconnected() {
    }
}
