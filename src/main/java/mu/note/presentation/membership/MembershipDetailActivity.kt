/*
 * Shows a membership page for a urlName and menu in a WebView, using MembershipDetailWebViewClient
 * with this activity as its listener. The client reports action sheets and menu requests back
 * through the listener methods. Each menu request starts a new MembershipDetailActivity for the
 * same urlName, so menus stack as activities. The page URL is built once in onCreate from the
 * intent extras, and the refreshing flag runs from that first load until a page finishes.
 */
package mu.note.presentation.membership

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.R
import mu.note.databinding.ActivityMembershipDetailBinding
import mu.note.model.membership.MembershipAction
import mu.note.service.NoteUrlService
import mu.note.web.client.MembershipDetailWebViewClient

// A creator's membership page (or one of its menus) in a WebView; its links open the menus, an action sheet, or the app's screens.
class MembershipDetailActivity : AppCompatActivity(), MembershipDetailWebViewClient.MembershipWebViewClientListener {

    private val binding: ActivityMembershipDetailBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_membership_detail)
    }

    private val viewModel: MembershipDetailViewModel by lazy {
        ViewModelProvider(this).get(MembershipDetailViewModel::class.java)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : MembershipDetailWebViewClient(this, this, intent.getStringExtra(EXTRA_URL).orEmpty(), "") {
            override fun onPageFinished(view: WebView?, url: String?) {
                viewModel.refreshing.value = false
            }
        }
        viewModel.refreshListener.value = SwipeRefreshLayout.OnRefreshListener { binding.webView.reload() }
        viewModel.refreshing.value = true
        // pageUrl reads the menu, note key and hashtag extras of this intent.
        binding.webView.loadUrl(pageUrl())
    }

    override fun onActionSheetReceived(actions: ArrayList<MembershipAction>) {
        // The items are the actions' display names in list order, so which indexes actions
        // directly; the chosen action gets the WebView and a callback that reloads the page.
        AlertDialog.Builder(this).setItems(actions.map { it.displayName(this) }.toTypedArray()) { _, which ->
            actions[which].doAction(this, binding.webView) { binding.webView.reload() }
        }.show()
    }

    override fun onTopPageRequested() = open(MembershipMenu.TOP)
    /**
     * Only the note list request carries a hashtag, which pageUrl appends to the new page's URL.
     */
    override fun onNoteListRequested(hashtag: String?) = open(MembershipMenu.NOTE_LIST, hashtag)
    override fun onInformationRequested() = open(MembershipMenu.INFORMATION)
    override fun onMemberListRequested() = open(MembershipMenu.MEMBER_LIST)
    override fun onMagazineRequested() = open(MembershipMenu.MAGAZINE)
    override fun onBoardListRequested() = open(MembershipMenu.BOARD_LIST)

    /**
     * No note key is passed on.
     */
    private fun open(menu: MembershipMenu, hashtag: String? = null) =
        startActivity(createIntentWithNote(this, intent.getStringExtra(EXTRA_URL), menu, null, hashtag))

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    // The membership's page for the menu, at the note and with the note list's hashtag filter when given.
    private fun pageUrl(): String {
        val urlName = intent.getStringExtra(EXTRA_URL).orEmpty()
        // A missing menu extra means TOP.
        val menu = intent.getSerializableExtra(EXTRA_MENU) as MembershipMenu? ?: MembershipMenu.TOP
        val url = NoteUrlService.buildUrl(urlName, menu, intent.getStringExtra(EXTRA_NOTE_KEY))
        val hashtag = intent.getStringExtra(EXTRA_HASHTAG) ?: return url
        // Example: a url with no '?' gets "?hashtag=cats", and one that already has a query gets
        // "&hashtag=cats".
        return url + (if (url.contains('?')) "&" else "?") + "hashtag=$hashtag"
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_MENU = "menu"
        private const val EXTRA_NOTE_KEY = "note_key"
        private const val EXTRA_HASHTAG = "hashtag"

        /**
         * The extras are keyed by the constants above, which onCreate and pageUrl read back.
         */
        fun createIntent(context: Context, url: String?, menu: MembershipMenu = MembershipMenu.TOP): Intent =
            Intent(context, MembershipDetailActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_MENU, menu)

        /**
         * Same as createIntent with the TOP menu.
         */
        fun newIntent(context: Context, urlName: String?): Intent = createIntent(context, urlName)

        /**
         * A null hashtag leaves the URL unchanged in pageUrl.
         */
        fun createIntentWithNote(context: Context, url: String?, menu: MembershipMenu, noteKey: String?, hashtag: String?): Intent =
            createIntent(context, url, menu)
                .putExtra(EXTRA_NOTE_KEY, noteKey)
                .putExtra(EXTRA_HASHTAG, hashtag)
    }
}
