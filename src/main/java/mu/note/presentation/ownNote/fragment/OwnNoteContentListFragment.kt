/*
 * One tab of the own-note pager: it connects its view model, adapter, endless scroll loader and
 * swipe and retry listeners to OwnNoteContentListPresenterImpl, then starts the presenter. It
 * shares the activity-scoped OwnNoteListViewModel and reloads page 1 when the selected month
 * changes while the tab is resumed. Errors appear as a Snackbar on the tab's root. The binding,
 * and with it every call that needs the view, exists only between onCreateView and onDestroyView.
 */
package mu.note.presentation.ownNote.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.R
import mu.note.adapter.ownNote.OwnNoteListAdapter
import mu.note.databinding.FragmentOwnNoteContentListBinding
import mu.note.model.mailConfirming.MailConfirmingType
import mu.note.model.ownNote.OwnNoteType
import mu.note.presentation.ownNote.OwnNoteListViewModel
import mu.note.repository.MembershipRepositoryImpl
import mu.note.repository.NoteListRepositoryImpl
import mu.note.repository.NotesRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.EndlessScrollLoadingBuilder
import mu.note.util.MailConfirmingExecutor
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor

// One tab of the own-note list: the notes of one [OwnNoteType] in the month chosen on the screen.
class OwnNoteContentListFragment : Fragment(), OwnNoteContentListView {

    private var binding: FragmentOwnNoteContentListBinding? = null

    private val viewModel: OwnNoteContentListViewModel by lazy {
        ViewModelProvider(this).get(OwnNoteContentListViewModel::class.java)
    }

    /**
     * requireActivity scope returns the same instance that OwnNoteListActivity and the sibling
     * tabs use.
     */
    private val stateViewModel: OwnNoteListViewModel by lazy {
        ViewModelProvider(requireActivity()).get(OwnNoteListViewModel::class.java)
    }

    /**
     * The fragment casts this back to OwnNoteContentListPresenterImpl for startRefresh, init and
     * disposables.
     */
    val presenter: OwnNoteContentListPresenter by lazy {
        val context = requireContext()
        OwnNoteContentListPresenterImpl(this, viewModel, stateViewModel, NotesRepositoryImpl(context),
            NoteListRepositoryImpl(context), MembershipRepositoryImpl(context), MessageGenerator(context))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_own_note_content_list, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        val impl = presenter as OwnNoteContentListPresenterImpl
        // Without arguments the tab falls back to position 0.
        viewModel.ownNoteType.value = OwnNoteType.forPosition(arguments?.getInt(ARG_POSITION) ?: 0)
        val adapter = OwnNoteListAdapter(impl)
        viewModel.adapter.value = adapter
        binding.recyclerView.adapter = adapter
        viewModel.loadingBuilder.value = EndlessScrollLoadingBuilder(binding.recyclerView, viewLifecycleOwner, adapter, impl)
        // Pull-to-refresh and the retry button both restart from page 1.
        viewModel.refreshListener.value = SwipeRefreshLayout.OnRefreshListener { impl.startRefresh(1) }
        viewModel.retryClick.value = View.OnClickListener { impl.startRefresh(1) }
        stateViewModel.selectedYearMonth.observe(viewLifecycleOwner) {
            // LiveData replays the current month when observing starts, but the tab is not yet
            // resumed at that point, so only changes made while this tab is resumed reload it.
            if (viewModel.adapter.value != null && isResumed) impl.startRefresh(1)
        }
        // Runs after the adapter, loader and listeners are set.
        impl.init(EventTracker(requireContext()))
    }

    override fun onDestroyView() {
        (presenter as OwnNoteContentListPresenterImpl).disposables.clear()
        binding = null
        super.onDestroyView()
    }

    /**
     * False once the view is destroyed or the fragment is detached.
     */
    fun isViewAlive(): Boolean = binding != null && isAdded

    fun refreshDraftList() {
        (presenter as OwnNoteContentListPresenterImpl).startRefresh(1)
    }

    fun showError(message: String?) {
        // Does nothing when the view is gone.
        val root = binding?.root ?: return
        SnackBarExecutor.show(root, message)
    }

    override fun showMessage(message: String?) {
        showError(message)
    }

    fun showEditRestricted() {
        showError(getString(R.string.OwnNoteListFragment_edit_restricted_message))
    }

    /**
     * showEmailConfirmation and showEmailActivationDialog both lead here; it asks for mail
     * confirmation with the Request type through the parent fragment manager.
     */
    fun showEmailActivation() {
        MailConfirmingExecutor.execute(requireActivity(), parentFragmentManager, MailConfirmingType.Request)
    }

    fun showEmailConfirmation() = showEmailActivation()

    override fun showEmailActivationDialog() = showEmailActivation()

    companion object {
        private const val ARG_POSITION = "position"

        // The position goes into the arguments, so it survives re-creation and is read back in
        // onViewCreated.
        fun newInstance(position: Int): OwnNoteContentListFragment =
            OwnNoteContentListFragment().apply { arguments = Bundle().apply { putInt(ARG_POSITION, position) } }
    }
}
