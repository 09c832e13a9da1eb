/*
 * Shows the fee-settings web page in a WebView with pull-to-refresh and an up arrow that closes
 * the screen. A spinner flag in the view model is set before each load and cleared when the page
 * finishes, and the layout binds to that flag.
 */
package mu.note.presentation.dashboard

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.R
import mu.note.databinding.ActivityFeeManageBinding
import mu.note.model.url.WebConstants
import mu.note.service.NoteUrlService

// The creator's fee settings, on the web page.
class FeeManageActivity : AppCompatActivity() {

    /**
     * The first read, in onCreate after super.onCreate, sets the content view.
     */
    private val binding: ActivityFeeManageBinding by lazy { DataBindingUtil.setContentView(this, R.layout.activity_fee_manage) }

    private val viewModel by lazy { ViewModelProvider(this).get(FeeManageViewModel::class.java) }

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
                // Runs after the first load and after each reload, so the spinner always stops.
                viewModel.isRefreshing.value = false
            }
        }
        // Pull-to-refresh reloads the current page, and the spinner stops again in onPageFinished.
        viewModel.onRefreshListener.value = SwipeRefreshLayout.OnRefreshListener { binding.webView.reload() }
        viewModel.isRefreshing.value = true
        binding.webView.loadUrl(NoteUrlService.getUrl(WebConstants.NoteWebUrlPath.FEE))
    }

    /**
     * Up closes this activity instead of navigating to a parent screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
