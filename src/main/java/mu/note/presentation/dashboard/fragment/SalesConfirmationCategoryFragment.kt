/*
 * Shows one sales category's web page inside a pull-to-refresh layout. newInstance stores the tab
 * position in the arguments. onCreateView reads the position back, maps it through
 * SalesConfirmationCategory to a web path and loads that URL. A spinner shows from the load until
 * the page finishes.
 */
package mu.note.presentation.dashboard.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.R
import mu.note.databinding.FragmentSalesConfirmationCategoryBinding
import mu.note.model.dashboard.SalesConfirmationCategory
import mu.note.model.url.WebConstants
import mu.note.service.NoteUrlService

// One tab of the sales screen: the web page of its category.
class SalesConfirmationCategoryFragment : Fragment() {

    /**
     * Scoped to this fragment, so each tab keeps its own spinner state.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(SalesConfirmationCategoryViewModel::class.java) }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentSalesConfirmationCategoryBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_sales_confirmation_category, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Runs after the first load and after each reload.
                viewModel.refreshing.value = false
            }
        }
        viewModel.refreshListener.value = SwipeRefreshLayout.OnRefreshListener { binding.webView.reload() }
        viewModel.refreshing.value = true
        // Missing arguments are read as position 0.
        val path = when (SalesConfirmationCategory.fetch(arguments?.getInt("position") ?: 0)) {
            SalesConfirmationCategory.SALES_MANAGE -> WebConstants.NoteWebUrlPath.SALES_MANAGE
            SalesConfirmationCategory.TRANSFER_HISTORY -> WebConstants.NoteWebUrlPath.TRANSFER_HISTORY
            SalesConfirmationCategory.PURCHASER_LIST -> WebConstants.NoteWebUrlPath.PURCHASER_LIST
        }
        binding.webView.loadUrl(NoteUrlService.getUrl(path))
        return binding.root
    }

    companion object {
        /**
         * Use this instead of the constructor; it stores the position under the "position" key
         * that onCreateView reads.
         */
        fun newInstance(position: Int) = SalesConfirmationCategoryFragment().apply {
            arguments = Bundle().apply { putInt("position", position) }
        }
    }
}
