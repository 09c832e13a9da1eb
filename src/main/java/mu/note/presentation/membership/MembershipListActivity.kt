/*
 * Shows the joined-memberships web page in a WebView with JavaScript on, under a toolbar whose up
 * arrow closes the screen. The view model carries a pull-to-refresh listener that reloads the
 * WebView, and a refreshing flag that the WebView client resets whenever a page finishes loading.
 */
package mu.note.presentation.membership

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.R
import mu.note.databinding.ActivityMembershipListBinding
import mu.note.model.url.WebConstants
import mu.note.service.NoteUrlService

// The memberships the user has joined, on the web settings page.
class MembershipListActivity : AppCompatActivity() {

    /**
     * Lazy, so the content view is set on first access, which happens in onCreate after
     * super.onCreate.
     */
    private val binding: ActivityMembershipListBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_membership_list)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(MembershipListViewModel::class.java) }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Runs after every finished load, the first one or a pulled reload, so refreshing
                // returns to false either way.
                viewModel.refreshing.value = false
            }
        }
        // Reload repeats the WebView's current page, so a pull refreshes wherever the user has
        // navigated to.
        viewModel.refreshListener.value = SwipeRefreshLayout.OnRefreshListener { binding.webView.reload() }
        binding.webView.loadUrl(NoteUrlService.getUrl(WebConstants.NoteWebUrlPath.MEMBERSHIP_JOINED))
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
