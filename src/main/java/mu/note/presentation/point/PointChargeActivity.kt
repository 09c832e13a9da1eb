/*
 * Lists point packs for purchase and shows the balance passed in its intent. A local broadcast
 * tells it when a Play Billing flow ends, and that clears the presenter's purchasing flag.
 */
package mu.note.presentation.point

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import mu.note.R
import mu.note.databinding.ActivityPointChargeBinding
import mu.note.model.point.BillingStatus
import mu.note.model.point.PointBalance
import mu.note.repository.PointsRepositoryImpl
import mu.note.util.SnackBarExecutor

/** Buying points through Play Billing: the packs on sale and the current balance. */
class PointChargeActivity : AppCompatActivity() {

    /**
     * Lazy; first read in onCreate, which sets the content view.
     */
    val binding: ActivityPointChargeBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_point_charge)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(PointChargeViewModel::class.java) }

    private val presenter by lazy { PointChargePresenterImpl(this, viewModel, PointsRepositoryImpl(this)) }

    // The Play Billing flow has ended: another pack may be bought; one not bought is said so.
    private val billingReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            presenter.isPurchasing = false
            if (IntentCompat.getSerializableExtra(intent, BillingStatus::class.java.name, BillingStatus::class.java) != BillingStatus.PURCHASE) {
                showMessage(R.string.app_billing_failure)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Set before init starts fetching, so the list can lay out the adapter's rows.
        binding.purchaseList.layoutManager = LinearLayoutManager(this)
        // Registered here and unregistered in onDestroy, so it hears "EVENT_BILLING" only while
        // the activity exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(billingReceiver, IntentFilter("EVENT_BILLING"))
        // The balance may be absent; the presenter then hides it.
        presenter.init(IntentCompat.getSerializableExtra(intent, PointBalance::class.java.name, PointBalance::class.java))
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(billingReceiver)
        super.onDestroy()
    }

    fun showMessage(message: Int) = SnackBarExecutor.show(binding.root, getString(message))

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
