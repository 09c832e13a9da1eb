/*
 * Shows the badge web page with pull-to-refresh and an up arrow that closes the screen. The
 * activity wires the binding, view model and WebView, and BadgePresenterImpl takes over each time
 * a page finishes loading. It reaches back into binding and viewModel, which are therefore not
 * private.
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
import mu.note.databinding.ActivityBadgeBinding
import mu.note.model.url.WebConstants
import mu.note.service.NoteUrlService

// The user's badges, on the web page; EXTRA_DETAIL_BADGE_KIND shows one badge.
class BadgeActivity : AppCompatActivity() {

    /**
     * The first read sets the content view, so it must come after super.onCreate.
     */
    val binding: ActivityBadgeBinding by lazy { DataBindingUtil.setContentView(this, R.layout.activity_badge) }

    val viewModel by lazy { ViewModelProvider(this).get(BadgeViewModel::class.java) }

    /**
     * Lazy, so the intent is read only on first use. A null extra means the presenter scrolls to
     * no badge.
     */
    private val presenter by lazy { BadgePresenterImpl(this, intent.getStringExtra("EXTRA_DETAIL_BADGE_KIND")) }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // Every finished load, including a reload, goes to the presenter, which stops the
            // spinner.
            override fun onPageFinished(view: WebView?, url: String?) = presenter.onPageFinished()
        }
        viewModel.onRefreshListener.value = SwipeRefreshLayout.OnRefreshListener { binding.webView.reload() }
        // The spinner shows from the first load until onPageFinished clears it.
        viewModel.refreshing.value = true
        binding.webView.loadUrl(NoteUrlService.getUrl(WebConstants.NoteWebUrlPath.BADGE))
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
