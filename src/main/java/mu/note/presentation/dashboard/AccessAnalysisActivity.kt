/*
 * Opens the access-analysis web page in a WebView that is built in code and added to the layout's
 * root view. That root is cast to ViewGroup, so the layout's root must be one.
 */
package mu.note.presentation.dashboard

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import mu.note.R
import mu.note.databinding.ActivityAccessAnalysisBinding
import mu.note.model.url.WebConstants
import mu.note.service.NoteUrlService

// The creator's access statistics, on the web page shown in the screen's frame.
class AccessAnalysisActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityAccessAnalysisBinding = DataBindingUtil.setContentView(this, R.layout.activity_access_analysis)
        val webView = WebView(this)
        // JavaScript is turned on for the loaded page.
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.webViewClient = WebViewClient()
        (binding.root as ViewGroup).addView(webView)
        webView.loadUrl(NoteUrlService.getUrl(WebConstants.NoteWebUrlPath.ACCESS_ANALYSIS))
    }
}
