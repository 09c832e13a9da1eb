/*
 * Shows the notices page in a JavaScript-enabled WebView and reports each finished load to
 * NotificationPresenterImpl, which keeps refresh, error and visibility state in the
 * NotificationViewModel. A failed flag is cleared when a page starts, set by main-frame errors and
 * read when the page finishes. Tapped links do not navigate the WebView; they open through
 * WebURLOpenExecutor.
 */
package mu.note.presentation.notification.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.databinding.FragmentNotificationBinding
import mu.note.tracking.Referrer
import mu.note.util.WebURLOpenExecutor

class NotificationFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null while the fragment has no
     * view.
     */
    private var binding: FragmentNotificationBinding? = null

    val viewModel by lazy { ViewModelProvider(this).get(NotificationViewModel::class.java) }

    val presenter by lazy { NotificationPresenterImpl(this, viewModel) }

    private var failed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                failed = false
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Errors on images, scripts and other subresources are ignored, so they do not
                // mark the page as failed.
                if (request?.isForMainFrame == true) failed = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                presenter.onPageFinished(failed)
            }

            // Links of a notice open the screen they point to.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // With no URL the WebView handles the request itself; otherwise it never
                // navigates.
                val url = request?.url?.toString() ?: return false
                WebURLOpenExecutor.open(requireContext(), url, Referrer.fromFragment(this@NotificationFragment, null))
                return true
            }
        }
        // Last, because init loads the page at once and needs the binding and this client in
        // place.
        presenter.init()
    }

    override fun onResume() {
        super.onResume()
        // Rechecks whether notifications are enabled each time the tab comes back, for example
        // after a change in system settings.
        presenter.onResume()
    }

    fun loadUrl(url: String, headers: Map<String, String>) {
        // Safe calls turn a load after onDestroyView into a no-op.
        binding?.webView?.loadUrl(url, headers)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
