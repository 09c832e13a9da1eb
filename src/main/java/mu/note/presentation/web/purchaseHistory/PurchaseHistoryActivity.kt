/*
 * Shows the purchase-history web page in a WebView, with a refresh flag in
 * PurchaseHistoryViewModel that the data-bound layout gets through binding.viewModel. The flag is
 * set true before the first load and set false by the WebViewClient whenever a page finishes; the
 * refresh listener reloads the WebView, so reloads end the same way.
 */
package mu.note.presentation.web.purchaseHistory

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.R
import mu.note.databinding.ActivityPurchaseHistoryBinding
import mu.note.model.url.WebConstants
import mu.note.service.NoteUrlService

// The user's purchase history, on the web settings page.
class PurchaseHistoryActivity : AppCompatActivity() {

    /**
     * Built on first access, which is the binding.viewModel line in onCreate, so setContentView
     * runs once and after super.onCreate.
     */
    private val binding: ActivityPurchaseHistoryBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_purchase_history)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(PurchaseHistoryViewModel::class.java) }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                viewModel.refresh.value = false
            }
        }
        viewModel.refreshListener.value = SwipeRefreshLayout.OnRefreshListener { binding.webView.reload() }
        // Set before loadUrl so the indicator is on during the first load.
        viewModel.refresh.value = true
        binding.webView.loadUrl(NoteUrlService.getUrl(WebConstants.NoteWebUrlPath.PURCHASE_HISTORY))
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
