/*
 * Shows the reader's bought notes as a paged list. onViewCreated wires a NoteListAdapter, an
 * endless-scroll loader and the refresh and reload listeners into PurchasedNoteViewModel,
 * subscribes the presenter to the app-wide like and unlike relays, then loads page 1. Row
 * callbacks from the adapter are forwarded to the presenter or open another screen. The binding
 * lives only between onCreateView and onDestroyView, and isAttached lets late results know whether
 * the view still exists.
 */
package mu.note.presentation.purchased.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.R
import mu.note.adapter.noteList.NoteListAdapter
import mu.note.databinding.FragmentPurchasedNoteBinding
import mu.note.model.creator.User
import mu.note.model.login.RegisterFrom
import mu.note.model.login.RegisterFromType
import mu.note.model.note.Note
import mu.note.notification.GlobalRelay
import mu.note.presentation.bottomSheet.fragment.LoginSuggestionBottomSheetDialogFragment
import mu.note.presentation.comment.CommentListActivity
import mu.note.presentation.magazine.fragment.ClickActionListener
import mu.note.presentation.noteList.NoteListType
import mu.note.receiver.ShareHistoryConstants
import mu.note.repository.NotesRepositoryImpl
import mu.note.repository.PurchaseRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.tracking.Referrer
import mu.note.util.EndlessScrollLoadingBuilder
import mu.note.util.MessageGenerator
import mu.note.util.NoteEditorOpener

// The notes the reader bought: a tab of the purchased list screen.
class PurchasedNoteFragment : Fragment(), PurchasedNoteView, NoteListAdapter.NoteListAdapterCallback,
    EndlessScrollLoadingBuilder.EndlessScrollLoadingListener {

    /**
     * Null outside the view's lifetime; isAttached and onNoteMenuClicked check it.
     */
    private var binding: FragmentPurchasedNoteBinding? = null

    val viewModel by lazy { ViewModelProvider(this).get(PurchasedNoteViewModel::class.java) }

    /**
     * Built as PurchasedNotePresenterImpl, so the casts to that class below always hold.
     */
    val presenter: PurchasedNotePresenter by lazy {
        PurchasedNotePresenterImpl(this, viewModel, PurchaseRepositoryImpl(requireContext()),
            NotesRepositoryImpl(requireContext()), MessageGenerator(requireContext()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_purchased_note, container, false)
        return binding!!.root
    }

    /**
     * Covers the casts of each relay value to a Pair of a note and its source.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        val impl = presenter as PurchasedNotePresenterImpl
        impl.eventTracker = EventTracker(requireContext())
        val adapter = NoteListAdapter(this, null)
        // The same adapter is set on the list directly and kept in the view model, where
        // onNoteClicked looks up a note's position.
        binding.noteList.adapter = adapter
        viewModel.noteListAdapter.value = adapter
        // Takes this fragment as its listener, so its loads arrive in onLoadMore and go on to the
        // presenter's loadNextPage.
        viewModel.endlessScrollBuilder.value = EndlessScrollLoadingBuilder(binding.noteList, viewLifecycleOwner, adapter, this)
        viewModel.noteListType.value = NoteListType.AVAILABLE
        viewModel.referrer.value = Referrer.create(requireActivity())
        // Pull-to-refresh always reloads from page 1.
        viewModel.refreshListener.value = SwipeRefreshLayout.OnRefreshListener { impl.fetchPurchasedList(1) }
        viewModel.clickReload.value = ClickActionListener(impl, 10)
        // Each relay event is cast and passed to a new closure over the presenter. The
        // subscriptions are kept in the presenter's disposables so that onDestroyView can clear
        // them.
        impl.disposables.add(GlobalRelay.likedNoteRelay.subscribe {
            PurchasedNotePresenterImplInitClosure3(impl)(it as Pair<Note?, GlobalRelay.NotifyFrom>?)
        })
        impl.disposables.add(GlobalRelay.unlikedNoteRelay.subscribe {
            PurchasedNotePresenterImplInitClosure4(impl)(it as Pair<Note?, GlobalRelay.NotifyFrom>?)
        })
        // The first load runs after the adapter, the scroll loader and the listeners are in place.
        impl.fetchPurchasedList(1)
    }

    /**
     * Clears the relay subscriptions made in onViewCreated before dropping the binding, so a
     * recreated view subscribes afresh and isAttached turns false.
     */
    override fun onDestroyView() {
        (presenter as PurchasedNotePresenterImpl).disposables.clear()
        binding = null
        super.onDestroyView()
    }

    /**
     * False once the view is destroyed or the fragment is detached; the like callback checks it
     * before touching the note or the view.
     */
    fun isAttached(): Boolean = binding != null && isAdded

    /**
     * Shows the login suggestion sheet on the child fragment manager, carrying the given type and
     * key as where the registration starts from.
     */
    fun showRegisterScreen(type: RegisterFromType, key: String?) {
        val from = RegisterFrom()
        from.type = type
        from.key = key
        LoginSuggestionBottomSheetDialogFragment.newInstance(from)
            .show(childFragmentManager, "LoginSuggestionBottomSheetDialogFragment")
    }

    override fun onLoadMore() = presenter.loadNextPage()

    override fun onNoteClicked(note: Note) {
        // The position is -1 when the adapter or its items are missing, or when the note is not
        // among them.
        presenter.openNoteDetail(note, viewModel.noteListAdapter.value?.items?.indexOf(note) ?: -1)
    }

    // The row's like icon (NoteListAdapter calls the callbacks under the names its presenters' bodies sit under).
    override fun onNoteMenuClicked(target: View, note: Note) {
        // Does nothing once the binding is gone; otherwise the list is passed as the view for the
        // like toggle.
        presenter.toggleLike(binding?.noteList ?: return, note)
    }

    /**
     * The reaction value is ignored; this behaves like a tap on the note.
     */
    override fun onNoteReactionChanged(note: Note, reaction: Int) = onNoteClicked(note)

    override fun onNoteShared(note: Note, provider: ShareHistoryConstants.Provider) = presenter.shareNote(note, provider)

    override fun onUserClicked(user: User) = presenter.openCreatorProfile(user)

    // The row menu's Edit.
    override fun onNoteLikeToggled(note: Note) = NoteEditorOpener.openEditorFromFragment(this, note)

    override fun onNoteCommented(note: Note) {
        // The comment screen is opened by the note's key.
        startActivity(CommentListActivity.createIntent(requireContext(), note.key))
    }

    override fun onNoteReported(note: Note) = presenter.onNoteIgnored(note)

    override fun onNoteRemoved(note: Note) = presenter.onNoteDismissed(note)
}
