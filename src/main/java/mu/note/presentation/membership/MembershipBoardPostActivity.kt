/*
 * Opens the membership board post named by a MembershipBoardEntity extra. It builds the post's web
 * URL from the entity and loads it in a JavaScript-enabled WebView. A swipe reloads the page. The
 * refreshing flag is set before the first load and cleared by the WebView client whenever a page
 * finishes.
 */
package mu.note.presentation.membership

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.R
import mu.note.databinding.ActivityMembershipBoardPostBinding
import mu.note.model.membership.MembershipBoardEntity
import mu.note.model.url.WebConstants.NoteWebUrlFormat
import mu.note.service.NoteUrlService

// A post on a membership's board, in a WebView.
class MembershipBoardPostActivity : AppCompatActivity() {

    private val binding: ActivityMembershipBoardPostBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_membership_board_post)
    }

    private val viewModel: MembershipBoardPostViewModel by lazy {
        ViewModelProvider(this).get(MembershipBoardPostViewModel::class.java)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Without an entity the activity closes before anything loads.
        val entity = intent.getSerializableExtra(EXTRA_ENTITY) as MembershipBoardEntity? ?: return finish()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                viewModel.refreshing.value = false
            }
        }
        viewModel.refreshListener.value = SwipeRefreshLayout.OnRefreshListener { binding.webView.reload() }
        viewModel.refreshing.value = true
        // The format takes the web host, urlName, boardKey and postKey, in that order.
        binding.webView.loadUrl(String.format(NoteWebUrlFormat.MEMBERSHIP_BOARD_POST_WEB.format,
            NoteUrlService.WEB_HOST, entity.urlName, entity.boardKey, entity.postKey))
    }

    /**
     * The toolbar's up arrow closes the post.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        /**
         * The extra key is the entity's class name, so createIntent and onCreate must use this
         * same constant.
         */
        private val EXTRA_ENTITY = MembershipBoardEntity::class.java.name

        /**
         * The entity is put into the intent as a Serializable extra.
         */
        fun createIntent(context: Context, entity: MembershipBoardEntity): Intent =
            Intent(context, MembershipBoardPostActivity::class.java).putExtra(EXTRA_ENTITY, entity)
    }
}
