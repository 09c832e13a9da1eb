/*
 * Shows the notes of one pager in a list that loads more pages as it scrolls. The activity reads
 * the pager context and id from its intent and passes them to a presenter built over itself, the
 * view model and the note and pager repositories. It then joins the view model's adapter to an
 * endless-scroll builder that calls back into the presenter. Errors come back through showError.
 */
package mu.note.presentation.pager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.databinding.ActivityPagerNoteListBinding
import mu.note.model.pager.PagerContext
import mu.note.repository.NotesRepositoryImpl
import mu.note.repository.PagersRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.EndlessScrollLoadingBuilder
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor

// "See more" of a home timeline section: the notes of one pager, page by page.
class PagerNoteListActivity : AppCompatActivity(), PagerNoteListView {
    /**
     * Lazy, so the content view is set the first time onCreate touches binding.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityPagerNoteListBinding>(this, R.layout.activity_pager_note_list)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(PagerNoteListViewModel::class.java) }

    /**
     * Built with this activity as its view; the share closure casts that view back to
     * PagerNoteListActivity.
     */
    private val presenter by lazy {
        PagerNoteListPresenterImpl(this, viewModel, NotesRepositoryImpl(this), PagersRepositoryImpl(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The extra must be a PagerContext name, as createIntent writes it. When it is missing,
        // the screen closes before the presenter starts.
        val pagerContext = intent.getStringExtra(EXTRA_PAGER_CONTEXT)?.let { PagerContext.valueOf(it) } ?: run {
            finish()
            return
        }
        presenter.init(EventTracker(this), pagerContext, intent.getStringExtra(EXTRA_PAGER_ID), MessageGenerator(this))
        // The adapter is read only after init. If the view model holds none, no endless-scroll
        // builder is made.
        val adapter = viewModel.noteListAdapter.value ?: return
        viewModel.endlessScrollLoadingBuilder.value =
            EndlessScrollLoadingBuilder(binding.noteRecyclerView, this, adapter, presenter)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun showError(message: String?) {
        // A null message shows no snack bar.
        message ?: return
        SnackBarExecutor.show(binding.root, message)
    }

    companion object {
        private const val EXTRA_PAGER_CONTEXT = "EXTRA_PAGER_CONTEXT"
        private const val EXTRA_PAGER_ID = "EXTRA_PAGER_ID"

        /**
         * The pager id may be null; the context travels as its enum name.
         */
        fun createIntent(context: Context, pagerContext: PagerContext, pagerId: String?): Intent {
            return Intent(context, PagerNoteListActivity::class.java).apply {
                putExtra(EXTRA_PAGER_CONTEXT, pagerContext.name)
                putExtra(EXTRA_PAGER_ID, pagerId)
            }
        }
    }
}
