/*
 * Hosts the following timeline on one RecyclerView: a FollowTimelineAdapter, endless scrolling and
 * impression tracking, with loading owned by a presenter. onViewCreated wires the adapter into the
 * scroll builder and the impression listener before passing it to the presenter's init, and
 * onDestroyView destroys the presenter before dropping the binding. Row callbacks from the adapter
 * either open other screens or go back to the presenter, so read each body rather than relying on
 * its name.
 */
package mu.note.presentation.timeline.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.adapter.timeline.FollowTimelineAdapter
import mu.note.R
import mu.note.databinding.FragmentFollowTimelineBinding
import mu.note.model.contentsUpdates.ContentsUpdate
import mu.note.model.creator.User
import mu.note.model.note.Note
import mu.note.model.note.NoteListResponse
import mu.note.model.violation.ViolationReportContent
import mu.note.model.violation.ViolationReportSource
import mu.note.presentation.creator.CreatorActivity
import mu.note.presentation.magazine.MagazineDetailActivity
import mu.note.presentation.violation.ViolationReportActivity
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.receiver.ShareHistoryConstants
import mu.note.repository.NotesRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.EndlessScrollLoadingBuilder
import mu.note.util.MessageGenerator
import mu.note.util.NoteEditorOpener
import mu.note.util.SharableContentExecutor
import mu.note.util.SnackBarExecutor
import mu.note.widget.scrollListener.RecyclerVisibleCalculationScrollListener

// The home timeline of followed creators, with the "contents updates" header.
class FollowTimelineFragment : Fragment(), FollowTimelineView, FollowTimelineAdapter.TimelineAdapterCallback,
    EndlessScrollLoadingBuilder.EndlessScrollLoadingListener {

    /**
     * Null outside the view's lifetime; isFragmentAlive and showError both check it.
     */
    private var binding: FragmentFollowTimelineBinding? = null

    val viewModel by lazy { ViewModelProvider(this).get(FollowTimelineViewModel::class.java) }

    /**
     * Typed as the interface, so calls that only the implementation offers cast to
     * FollowTimelinePresenterImpl.
     */
    val presenter: FollowTimelinePresenter by lazy {
        FollowTimelinePresenterImpl(this, viewModel, NotesRepositoryImpl(requireContext()), MessageGenerator(requireContext()))
    }

    /**
     * Set in onViewCreated; reading either field before then throws.
     */
    lateinit var builder: EndlessScrollLoadingBuilder
    lateinit var impressionScrollListener: RecyclerVisibleCalculationScrollListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_follow_timeline, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.mFollowTimelineViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // A single adapter instance is shared by the scroll builder, the impression listener's
        // closure and the presenter.
        val adapter = FollowTimelineAdapter(this)
        val recyclerView = binding.timelineRecyclerView
        builder = EndlessScrollLoadingBuilder(recyclerView, this, adapter, this)
        // Reads visible positions from the layout manager, so the list must use a
        // LinearLayoutManager or the cast throws; the listener is tied to the view's lifecycle.
        impressionScrollListener = RecyclerVisibleCalculationScrollListener(
            recyclerView.layoutManager as LinearLayoutManager,
            viewLifecycleOwner,
            FollowTimelineFragmentSetupViewClosure(adapter),
            true
        )
        recyclerView.addOnScrollListener(impressionScrollListener)
        (presenter as FollowTimelinePresenterImpl).init(EventTracker(requireContext()), adapter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (presenter as FollowTimelinePresenterImpl).destroy()
        binding = null
    }

    /**
     * True only while a view exists and the fragment is attached.
     */
    fun isFragmentAlive(): Boolean = binding != null && isAdded

    override fun showError(message: String?) {
        // A null message, a screen that is not started or a missing view each skip the snackbar.
        if (message == null || !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        SnackBarExecutor.show(binding?.root ?: return, message)
    }

    // The first page comes with the latest contents updates of followed creators.
    fun getContentsUpdateList(response: NoteListResponse) {
        // Launched on a new main-thread scope; the closure receives this fragment and the whole
        // response.
        CoroutineScope(Dispatchers.Main).launch(block = FollowTimelineFragmentGetContentsUpdateListClosure(this, response))
    }

    fun showUpdate(update: ContentsUpdate) {
        (presenter as FollowTimelinePresenterImpl).onContentsUpdateClicked(update)
    }

    /**
     * The scroll builder calls this; choosing the next page is left to the presenter.
     */
    override fun onLoadMore() {
        (presenter as FollowTimelinePresenterImpl).loadNextPage()
    }

    override fun onNoteClicked(note: Note) {
        // Opens the note's detail screen by key, with a fixed referrer string.
        startActivity(NoteDetailActivity.createIntent(requireContext(), note.key, null, "https://timeline-app.example"))
    }

    // The row's like icon (NoteListAdapter calls the callbacks under the names its presenters' bodies sit under).
    override fun onNoteMenuClicked(target: View, note: Note) {
        (presenter as FollowTimelinePresenterImpl).onNoteLikeChangeSelected(note, target)
    }

    /**
     * Any reaction value simply opens the note's detail screen, the same as a click.
     */
    override fun onNoteReactionChanged(note: Note, reaction: Int) {
        onNoteClicked(note)
    }

    /**
     * Shares right away with no extra-data fetch; nothing happens once the fragment is detached.
     */
    override fun onNoteShared(note: Note, provider: ShareHistoryConstants.Provider) {
        val activity = activity ?: return
        SharableContentExecutor.shareToProvider(activity, note, provider, ShareHistoryConstants.ShareFrom.TIMELINE)
    }

    override fun onUserClicked(user: User) {
        startActivity(CreatorActivity.createIntent(requireContext(), "https://timeline-app.example", user))
    }

    // The row menu's Edit.
    override fun onNoteLikeToggled(note: Note) {
        NoteEditorOpener.openEditorFromFragment(this, note)
    }

    // The row menu's Report.
    override fun onNoteCommented(note: Note) {
        startActivity(
            ViolationReportActivity.createIntent(
                requireContext(),
                note.key,
                ViolationReportContent.NOTE,
                ViolationReportSource.TIMELINE
            )
        )
    }

    // The row's magazine name.
    override fun onNoteReported(note: Note) {
        // A note without a magazine does nothing.
        val magazine = note.magazine ?: return
        startActivity(MagazineDetailActivity.createIntent(requireContext(), magazine, "https://timeline-app.example"))
    }

    override fun onNoteRemoved(note: Note) {
        // Finds the note with equals; an index of -1 (not in the list) leaves the list unchanged.
        viewModel.adapter.value?.run { items.indexOf(note).takeIf { it >= 0 }?.let { removeItemAt(it) } }
    }
}
