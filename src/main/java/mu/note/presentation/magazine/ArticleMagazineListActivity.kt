/*
 * Shows the magazines and memberships of one note, driven by ArticleMagazineListPresenterImpl with
 * this activity as its view. onCreate reads the note and mode from the intent. It builds the
 * adapters around the presenter and puts them, with the click listeners, into the view model
 * before the first loadData. Later reloads come from the retry listener and from
 * GlobalRelay.magazineChanged, whose subscription lasts until onDestroy. The toast helpers format
 * added and removed messages around a magazine name.
 */
package mu.note.presentation.magazine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import io.reactivex.disposables.CompositeDisposable
import mu.note.R
import mu.note.adapter.magazine.ArticleMagazineListAdapter
import mu.note.adapter.membership.ArticleMembershipListAdapter
import mu.note.databinding.ActivityArticleMagazineListBinding
import mu.note.model.help.HelpPage
import mu.note.model.note.Note
import mu.note.notification.GlobalRelay
import mu.note.repository.MagazinesRepositoryImpl
import mu.note.repository.MembershipRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.HelpURLGenerator
import mu.note.util.MessageGenerator
import mu.note.util.WebBrowserOpener

// The magazines a note is in, or (in the ADDITIONAL modes) the user's magazines and memberships to add it to.
class ArticleMagazineListActivity : AppCompatActivity(), ArticleMagazineListView {

    val binding: ActivityArticleMagazineListBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_article_magazine_list)
    }

    val viewModel: ArticleMagazineListViewModel by lazy {
        ViewModelProvider(this).get(ArticleMagazineListViewModel::class.java)
    }

    private val disposables = CompositeDisposable()

    val presenter: ArticleMagazineListPresenter by lazy {
        // Created on first use, with this activity as the view and repositories bound to it.
        ArticleMagazineListPresenterImpl(this, viewModel, MagazinesRepositoryImpl(this), MembershipRepositoryImpl(this), MessageGenerator(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.mViewModel = viewModel
        binding.lifecycleOwner = this

        // The cast reaches the presenter's members; any other implementation would throw here.
        val impl = presenter as ArticleMagazineListPresenterImpl
        // Set before the first loadData below.
        impl.eventTracker = EventTracker(this)
        // Null when the intent carries no note.
        viewModel.note.value = intent.getSerializableExtra(EXTRA_NOTE) as Note?
        viewModel.viewMode.value = intent.getSerializableExtra(EXTRA_MODE) as ArticleMagazineListMode? ?: ArticleMagazineListMode.LIST
        val magazineAdapter = ArticleMagazineListAdapter(impl)
        viewModel.magazineListAdapter.value = magazineAdapter
        // Both fields hold the same adapter instance.
        viewModel.magazineAdapter.value = magazineAdapter
        viewModel.membershipAdapter.value = ArticleMembershipListAdapter(impl)
        // Only the starting state: a completed contents fetch sets this again from the membership
        // response.
        viewModel.membershipListVisible.value = viewModel.viewMode.value == ArticleMagazineListMode.ADDITIONAL_WITH_MEMBERSHIP
        // Retry after a load error reloads everything.
        viewModel.loadingErrorClickListener.value = android.view.View.OnClickListener { impl.loadData() }
        // The magazines header's (+) creates a magazine, listed once saved; the memberships header's icon explains them.
        viewModel.magazineClickListener.value = android.view.View.OnClickListener { startActivity(EditMagazineActivity.createIntent(this, null)) }
        viewModel.membershipClickListener.value = android.view.View.OnClickListener {
            WebBrowserOpener.openCustomTab(this, HelpURLGenerator.getHelpUrl(HelpPage.MEMBERSHIP))
        }
        // Reloads whenever a magazine change is relayed, for as long as this screen exists.
        disposables.add(GlobalRelay.magazineChanged.subscribe { impl.loadData() })
        // Runs last, once the tracker and adapters the loaders use are in place.
        impl.loadData()
    }

    override fun onDestroy() {
        // Drops the relay subscription so no reload reaches a destroyed screen.
        disposables.clear()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    fun showToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun showAddedToast(name: String?, note: Note?) {
        showToast(getString(R.string.ArticleMagazineListActivity_added_format, name))
    }

    fun showRemovedToast(name: String?, note: Note?) {
        showToast(getString(R.string.ArticleMagazineListActivity_removed_format, name))
    }

    companion object {
        private const val EXTRA_NOTE = "note"
        private const val EXTRA_MODE = "mode"

        fun createIntent(context: Context, note: Note, mode: ArticleMagazineListMode): Intent =
            Intent(context, ArticleMagazineListActivity::class.java)
                .putExtra(EXTRA_NOTE, note)
                .putExtra(EXTRA_MODE, mode)

        /**
         * Alias of createIntent with the same arguments.
         */
        fun create(context: Context, note: Note, mode: ArticleMagazineListMode): Intent = createIntent(context, note, mode)
    }
}
