/*
 * Shows a searched note list and turns the list adapter's callbacks into navigation, tracking and
 * presenter calls. onCreateView inflates the binding, and onViewCreated wires it together: it
 * subscribes to global note relays, builds the adapter and stores it in the view model's notes
 * LiveData, then attaches endless-scroll and impression listeners. Paging requests go through
 * onLoadMore to the presenter, which shares the view model and the activity-scoped
 * SearchItemViewModel. onDestroyView clears the subscriptions and the binding, so each new view
 * subscribes afresh.
 */
package mu.note.presentation.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.disposables.CompositeDisposable
import mu.note.R
import mu.note.adapter.search.NoteSearchResultListAdapter
import mu.note.databinding.FragmentNoteSearchResultBinding
import mu.note.model.creator.User
import mu.note.model.login.RegisterFrom
import mu.note.model.login.RegisterFromType
import mu.note.model.mailConfirming.MailConfirmingType
import mu.note.model.note.Note
import mu.note.model.violation.ViolationReportContent
import mu.note.model.violation.ViolationReportSource
import mu.note.notification.GlobalRelay
import mu.note.presentation.bottomSheet.fragment.LoginSuggestionBottomSheetDialogFragment
import mu.note.presentation.creator.CreatorActivity
import mu.note.presentation.login.fragment.GuestSignupSuggestionDialogFragment
import mu.note.presentation.magazine.ArticleMagazineListActivity
import mu.note.presentation.magazine.ArticleMagazineListMode
import mu.note.presentation.search.SearchItemViewModel
import mu.note.presentation.setting.NoteIdRegisterActivity
import mu.note.presentation.violation.ViolationReportActivity
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.receiver.ShareHistoryConstants
import mu.note.repository.NotesRepositoryImpl
import mu.note.repository.SearchesRepositoryImpl
import mu.note.service.AccountService
import mu.note.tracking.ActedArea
import mu.note.tracking.EventTracker
import mu.note.tracking.ScreenViewTracker
import mu.note.util.EndlessScrollLoadingBuilder
import mu.note.util.MailConfirmingExecutor
import mu.note.util.MessageGenerator
import mu.note.util.NoteEditorOpener
import mu.note.util.SharableContentExecutor
import mu.note.util.SharableReactionPopupExecutor
import mu.note.util.SnackBarExecutor
import mu.note.widget.scrollListener.RecyclerVisibleCalculationScrollListener

class NoteSearchResultFragment : Fragment(), NoteSearchResultView, NoteSearchResultListAdapter.NoteSearchResultListAdapterCallback, EndlessScrollLoadingBuilder.EndlessScrollLoadingListener {

    /**
     * These lazy helpers call requireContext, so they must first be touched only after the
     * fragment is attached.
     */
    private val eventTracker by lazy { EventTracker(requireContext()) }
    private val messageGenerator by lazy { MessageGenerator(requireContext()) }
    private val viewModel by lazy { ViewModelProvider(this).get(NoteSearchResultViewModel::class.java) }
    /**
     * This is built on first access, normally presenter.init in onViewCreated. It receives this
     * fragment as its view, plus the same view model the adapter lives in.
     */
    val presenter: NoteSearchResultPresenter by lazy { NoteSearchResultPresenterImpl(this, viewModel, SearchesRepositoryImpl(requireContext()), NotesRepositoryImpl(requireContext())) }

    private val area: ActedArea = ActedArea.Search

    /**
     * This is non-null only between onCreateView and onDestroyView, and every binding!! below
     * relies on running inside that window.
     */
    private var binding: FragmentNoteSearchResultBinding? = null

    private var endlessScrollLoadingBuilder: EndlessScrollLoadingBuilder? = null
    private lateinit var impressionScrollListener: RecyclerVisibleCalculationScrollListener

    /**
     * Subscriptions are added in onViewCreated and cleared in onDestroyView, so relay callbacks
     * stop once the view is gone.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_note_search_result, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // clear() rather than dispose() leaves the container usable, so a recreated view can add
        // new subscriptions.
        disposables.clear()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.viewModel = viewModel
        binding!!.lifecycleOwner = viewLifecycleOwner

        // The view model is scoped to the activity, so the sort choice and search state are shared
        // with sibling search screens.
        val sharedViewModel = ViewModelProvider(requireActivity()).get(SearchItemViewModel::class.java)

        presenter.init(eventTracker, sharedViewModel)

        // When another screen removes a note, this drops the matching row. If the adapter is unset
        // or indexOfNote gives null, nothing happens. The impression listener is told the index so
        // its visibility bookkeeping shifts with the list.
        disposables.add(GlobalRelay.noteRelay.subscribe { note ->
            val index = viewModel.notes.value?.indexOfNote(note as? Note) ?: return@subscribe
            viewModel.notes.value?.removeItemAt(index)
            impressionScrollListener.onItemRemoved(index)
        })

        // Update events carry a Pair whose first element is the note. Payloads that are not a
        // Pair, or have a null first element, are ignored.
        disposables.add(GlobalRelay.noteUpdateRelay.subscribe {
            (it as? Pair<*, *>)?.first?.let { note -> viewModel.notes.value?.updateNote(note as Note) }
        })

        disposables.add(GlobalRelay.noteChangeRelay.subscribe {
            (it as? Pair<*, *>)?.first?.let { note -> viewModel.notes.value?.updateNote(note as Note) }
        })

        if (activity != null) {
            eventTracker.trackScreenView(ScreenViewTracker.getScreenName(this))
        }

        // The adapter is created with the shared sort value and stored in LiveData so the
        // presenter can fill the same instance. Every relay handler above reaches rows through
        // this value.
        viewModel.notes.value = NoteSearchResultListAdapter(sharedViewModel.sort.value, this)
        binding!!.recyclerView.adapter = viewModel.notes.value

        context?.let { context ->
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // If the drawable cannot be loaded, the decoration keeps its default divider.
                ContextCompat.getDrawable(context, R.drawable.list_divider)?.let {
                    setDrawable(it)
                }
            }.also {
                binding!!.recyclerView.addItemDecoration(it)
            }
        }

        val recyclerView = binding!!.recyclerView
        // The adapter was assigned just above, so this return only guards the nullable LiveData
        // type.
        val searchAdapter: NoteSearchResultListAdapter = viewModel.notes.value ?: return

        // This fragment is passed as the listener, so reaching the list end calls onLoadMore.
        endlessScrollLoadingBuilder = EndlessScrollLoadingBuilder(recyclerView, this, searchAdapter, this)

        // The cast requires the layout to give the RecyclerView a LinearLayoutManager. Otherwise
        // it throws a ClassCastException here.
        impressionScrollListener = RecyclerVisibleCalculationScrollListener(
                (binding!!.recyclerView.layoutManager as LinearLayoutManager),
                this,
                object : RecyclerVisibleCalculationScrollListener.OnVisibleCalculationListener { override fun onVisible(position: Int) { viewModel.notes.value?.getItem(position) } },
                true
        )
        binding!!.recyclerView.addOnScrollListener(impressionScrollListener)

        // The login bottom sheet posts this result on the activity's fragment manager. The
        // register type is read as RegisterFrom, or null if absent or of another type, and the
        // guest signup dialog is shown as a child of this fragment.
        activity?.supportFragmentManager?.setFragmentResultListener("REQUEST_KEY_OPEN_GUEST_SIGNUP_SUGGESTION", this) { _, bundle ->
            val type = bundle.getSerializable(LoginSuggestionBottomSheetDialogFragment.RESULT_KEY_OPEN_GUEST_SIGNUP_SUGGESTION_REGISTER_TYPE) as? RegisterFrom
            GuestSignupSuggestionDialogFragment.newInstance(null, type).show(childFragmentManager, "GuestSignupSuggestionDialogFragment")
        }
    }

    override fun onNoteShared(note: Note, provider: ShareHistoryConstants.Provider) {
        val activity = activity ?: return
        // Preparation runs before the share, so the reaction popup already has this note.
        SharableReactionPopupExecutor.prepare(note)
        SharableContentExecutor.shareToProvider(activity, note, provider, ShareHistoryConstants.ShareFrom.TIMELINE)
    }

    override fun onNoteReactionChanged(note: Note, viewType: Int) {
        val context = context ?: return
        eventTracker.trackTapNote(area.name, note)
        eventTracker.trackTapNotePosition(note, viewType, area.name)
        // Both taps are tracked under the Search area before the detail screen opens with the
        // presenter's referrer URL.
        context.startActivity(NoteDetailActivity.createIntent(context, note.key, null, presenter.referrerUrl()))
    }

    override fun onNoteMenuClicked(view: View, note: Note) {
        // The target state is the inverse of the current one. For example, isLiked false gives
        // shouldLike true and a like is tracked.
        val shouldLike = !note.isLiked
        when (shouldLike) {
            true -> eventTracker.trackTapLike(area.name, note)
            else -> eventTracker.trackTapUnlike(area.name, note)
        }

        // Tracking above has already happened, so guests are counted even though the presenter is
        // never called for them.
        if (AccountService.isLoggedIn().not()) {
            activity?.supportFragmentManager?.let {
                // Only show the sheet while the fragment is at least started
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    // The sheet records that signup came from an article with this note's key.
                    val registerFrom = RegisterFrom().apply {
                        type = RegisterFromType.ARTICLE
                        key = note.key
                    }
                    LoginSuggestionBottomSheetDialogFragment
                        .newInstance(registerFrom)
                        .show(it, "LoginSuggestionBottomSheetDialogFragment")
                }
            }
            return
        }
        presenter.likeOrUnlikeNote(note, shouldLike, view)
    }

    override fun onNoteClicked(note: Note) {
        // no-op
    }

    fun showError(throwable: Throwable) {
        // describeError may yield null, and then no snackbar is shown. This must run while the
        // view exists.
        messageGenerator.describeError(throwable)?.let {
            SnackBarExecutor.show(binding!!.root, it)
        }
    }

    override fun onLoadMore() {
        presenter.loadMore()
    }

    override fun onUserClicked(user: User) {
        val context = context ?: return
        context.startActivity(CreatorActivity.createIntent(context, presenter.referrerUrl(), user))
    }

    override fun onNoteReported(note: Note) {
    }

    override fun onNoteLikeToggled(note: Note) {
        // Users with an unconfirmed email get a confirmation request instead of the editor.
        if (AccountService.isEmailUnconfirmed()) {
            if (AccountService.isEmailUnconfirmed()) {
                activity?.let { MailConfirmingExecutor.execute(it, it.supportFragmentManager, MailConfirmingType.Request) }
            }
            return
        }
        NoteEditorOpener.openEditorFromFragment(this, note)
    }

    override fun onNoteCommented(note: Note) {
        val context = context ?: return
        context.startActivity(ViolationReportActivity.createIntent(context, note.key, ViolationReportContent.NOTE, ViolationReportSource.NOTE_DETAIL))
    }

    override fun onNoteRemoved(note: Note) {
        val context = context ?: return
        // The tap is tracked before any check, so it is counted even when a later step returns
        // early.
        eventTracker.trackTapAddMagazine(note, AccountService.getCurrentUser())
        // A missing URL name is checked before login, so that screen takes precedence over the
        // login sheet.
        if (AccountService.isUrlNameMissing()) {
            context.startActivity(NoteIdRegisterActivity.createIntent(context))
            return
        }
        if (!AccountService.isLoggedIn()) {
            activity?.supportFragmentManager?.let {
                // Only show the sheet while the fragment is at least started
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    val registerFrom = RegisterFrom().apply {
                        type = RegisterFromType.ARTICLE
                        key = note.key
                    }
                    LoginSuggestionBottomSheetDialogFragment
                        .newInstance(registerFrom)
                        .show(it, "LoginSuggestionBottomSheetDialogFragment")
                }
            }
            return
        }
        // ADDITIONAL mode opens the magazine list for adding this note.
        context.startActivity(ArticleMagazineListActivity.createIntent(context, note, ArticleMagazineListMode.ADDITIONAL))
    }
}
