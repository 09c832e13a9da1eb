/*
 * Shows a web page in a WebView with the user already logged in. AutoLoginService turns the page
 * URL from the intent into a login URL, and if none comes back the original URL is loaded. The
 * view model's progressVisible starts as true and is cleared when a page finishes loading.
 */
package mu.note.presentation.autoLogin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.databinding.ActivityAutoLoginWebBrowserBinding
import mu.note.service.AutoLoginService

// A web page of the service opened already logged in: the URL goes through the auto-login token first.
class AutoLoginWebBrowserActivity : AppCompatActivity() {
    /**
     * Lazy, so setContentView first runs when onCreate touches binding, after super.onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityAutoLoginWebBrowserBinding>(this, R.layout.activity_auto_login_web_browser)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(AutoLoginWebBrowserViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mViewModel = viewModel
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = intent.getStringExtra(EXTRA_TITLE)
        binding.webView.settings.javaScriptEnabled = true
        // The client is set before any URL is loaded, so the first page's finish event hides the
        // progress.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                viewModel.progressVisible.value = false
            }
        }
        // Without a URL the screen closes at once, and return finish() leaves onCreate.
        val url = intent.getStringExtra(EXTRA_URL) ?: return finish()
        lifecycleScope.launch {
            // The callback may get null, and the plain URL is then loaded, so the page still
            // opens, only without the login.
            AutoLoginService.generateUrl(url, true) { loginUrl: String? ->
                binding.webView.loadUrl(loginUrl ?: url)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_URL = "EXTRA_URL"

        /**
         * Both extras are read in onCreate, and the title becomes the activity's toolbar title.
         */
        fun startActivity(context: Context, title: String, url: String) {
            context.startActivity(
                Intent(context, AutoLoginWebBrowserActivity::class.java).apply {
                    putExtra(EXTRA_TITLE, title)
                    putExtra(EXTRA_URL, url)
                }
            )
        }
    }
}
