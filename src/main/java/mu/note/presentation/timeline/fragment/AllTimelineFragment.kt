/*
 * Hosts the "All" home timeline and hands its work to a lazily built presenter that holds the view
 * model and three repositories. When the view is created, the binding and the activity-scoped
 * HomeViewModel go to the presenter's init. Each resume asks the presenter to retry loading.
 * Destroying the view tears down the presenter before the binding is cleared. The presenter's
 * closures call back through isFragmentActive and showError, and the public helpers open dialogs,
 * links and log records for it.
 */
package mu.note.presentation.timeline.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.cookpad.puree.Puree
import mu.note.R
import mu.note.databinding.FragmentTimelineHorizonBinding
import mu.note.model.mailConfirming.MailConfirmingType
import mu.note.model.note.Note
import mu.note.model.timeline.AllTimelineContentLog
import mu.note.presentation.bottomSheet.fragment.LoginSuggestionBottomSheetDialogFragment
import mu.note.presentation.home.HomeViewModel
import mu.note.repository.FeedbackReportsRepositoryImpl
import mu.note.repository.NotesRepositoryImpl
import mu.note.repository.PagersRepositoryImpl
import mu.note.tracking.ActionLogKind
import mu.note.tracking.ActionLogRecordContents
import mu.note.tracking.EventTracker
import mu.note.tracking.PureeActionLogRecord
import mu.note.util.MailConfirmingExecutor
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor
import mu.note.util.WebURLOpenExecutor
import mu.note.tracking.Referrer

// The "All" home timeline: the recommended sections of the pager API.
class AllTimelineFragment : Fragment(), AllTimelineView {
    /**
     * Set only between onCreateView and onDestroyView; outside that span the binding getter
     * throws, so callbacks should check isFragmentActive first.
     */
    private var _binding: FragmentTimelineHorizonBinding? = null
    override val binding: FragmentTimelineHorizonBinding
        get() = _binding!!

    /**
     * Scoped to the fragment, so its adapter and flags outlive a re-created view but not the
     * fragment itself.
     */
    val viewModel by lazy { ViewModelProvider(this).get(AllTimelineViewModel::class.java) }

    /**
     * Lazy because requireContext needs an attached fragment; it is first touched in onViewCreated
     * or by the launcher's result.
     */
    val presenter by lazy {
        AllTimelinePresenterImpl(
            this,
            viewModel,
            PagersRepositoryImpl(requireContext()),
            NotesRepositoryImpl(requireContext()),
            FeedbackReportsRepositoryImpl(requireContext()),
        )
    }

    // A reported hashtag section is shown as reported once the report screen says so.
    val violationReportLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Reloads from the first page when the report screen answers RESULT_OK.
            presenter.fetchContentList(1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_timeline_horizon, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // The activity-scoped instance is shared with the home screen, unlike this fragment's own
        // view model.
        val homeViewModel = ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
        presenter.init(EventTracker(requireContext()), homeViewModel, viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one just after the view is set up.
        presenter.retryLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is torn down before the binding is dropped; after that, isFragmentActive
        // returns false and late callbacks do nothing.
        presenter.destroy()
        _binding = null
    }

    /**
     * True only while a view exists and the fragment is attached; closures check it before
     * touching the binding or the context.
     */
    override fun isFragmentActive(): Boolean = _binding != null && isAdded

    fun isReady(): Boolean = _binding != null

    override fun showError(e: Throwable) {
        // Errors arriving while the screen is not started are dropped; if describeError returns
        // null, nothing is shown either.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        MessageGenerator(requireContext()).describeError(e)?.let {
            SnackBarExecutor.show(binding.root, it)
        }
    }

    fun showEmailUnconfirmedDialog() {
        val activity = activity ?: return
        MailConfirmingExecutor.show(activity, childFragmentManager, MailConfirmingType.Request)
    }

    fun showLoginPrompt() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        LoginSuggestionBottomSheetDialogFragment.create(null)
            .show(childFragmentManager, LoginSuggestionBottomSheetDialogFragment::class.java.simpleName)
    }

    fun openUrl(url: String) {
        WebURLOpenExecutor.open(requireContext(), url, Referrer.fromFragment(this, null))
    }

    /**
     * The record is built from the note, the kind and the two positions; when createNoteContents
     * returns null, nothing is sent to Puree.
     */
    fun logTimelineNote(
        sectionContentPosition: Int,
        sectionPosition: Int,
        sectionId: String?,
        note: Note,
        contentLog: AllTimelineContentLog?,
        kind: ActionLogKind,
    ) {
        ActionLogRecordContents.createNoteContents(note, kind, sectionContentPosition, sectionPosition)?.let {
            Puree.send(PureeActionLogRecord.create(kind, it))
        }
    }
}
