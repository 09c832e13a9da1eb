/*
 * Shows a creator's note list and turns the user's choices on each note into presenter calls. The
 * view, adapter and list state live in the ViewModel, and loading and state changes go to the
 * presenter. Arguments from newInstance supply the User and menu id, which are read lazily. Order
 * matters: onCreateView makes the binding, onViewCreated wires it up and starts the first load,
 * and onDestroyView destroys the presenter and drops the binding. Paging runs through
 * EndlessScrollLoadingBuilder. Pin, profile and job-offer changes each need a confirm dialog
 * first.
 */
package mu.note.presentation.creator.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import com.annimon.stream.Optional
import mu.note.R
import mu.note.databinding.FragmentCreatorNoteListBinding
import mu.note.model.creator.User
import mu.note.model.login.RegisterFrom
import mu.note.model.login.RegisterFromType
import mu.note.model.note.Note
import mu.note.presentation.bottomSheet.fragment.LoginSuggestionBottomSheetDialogFragment
import mu.note.repository.CreatorsRepositoryImpl
import mu.note.repository.NotesRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.tracking.Referrer
import mu.note.util.AlertDialogExecutor
import mu.note.util.EndlessScrollLoadingBuilder
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor

class CreatorNoteListFragment : Fragment(), CreatorNoteListView, EndlessScrollLoadingBuilder.EndlessScrollLoadingListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the `!!` uses elsewhere hold only while
     * the view exists.
     */
    var binding: FragmentCreatorNoteListBinding? = null
    /**
     * Built on first getPresenter call; requireContext throws if the fragment is not attached at
     * that moment.
     */
    val presenterLazy = lazy { CreatorNoteListPresenterImpl(this, viewModelLazy.value, CreatorsRepositoryImpl(requireContext()), NotesRepositoryImpl(requireContext())) }
    val viewModelLazy = lazy { ViewModelProvider(this).get(CreatorNoteListViewModel::class.java) }
    val userLazy = lazy {
        arguments?.let {
            val name = User::class.java.name
            // On API 33 and up, the typed getSerializable is used. Older levels use a safe cast,
            // so a wrong type yields null rather than throwing.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(name, User::class.java)
            } else {
                it.getSerializable(name) as? User
            }
        }
    }
    /**
     * Falls back to -1 when there are no arguments. newInstance also stores -1 for a null menuId,
     * so both cases look the same.
     */
    val menuIdLazy = lazy { arguments?.getLong("ARG_MENU_ID") ?: -1L }
    val eventTrackerLazy = lazy { EventTracker(requireContext()) }
    /**
     * Created only if the adapter exists when the view is set up.
     */
    var endlessScrollBuilder: EndlessScrollLoadingBuilder? = null
    val messageGeneratorLazy = lazy { MessageGenerator(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_creator_note_list, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is destroyed before the binding is cleared, so it still sees a live view
        // while it shuts down.
        getPresenter().destroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.also {
            it.viewModel = viewModelLazy.value
            it.lifecycleOwner = viewLifecycleOwner
        }

        // Sets up the list adapters and the relay subscriptions
        (getPresenter() as CreatorNoteListPresenterImpl).init(userLazy.value, menuIdLazy.value, Referrer.fromFragment(this, userLazy.value), eventTrackerLazy.value)

        context?.also { context ->
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).also {
                it.setDrawable(ContextCompat.getDrawable(context, R.drawable.list_divider)!!)
                binding!!.noteList.addItemDecoration(it)
            }
        }

        val rv = binding!!.noteList
        // A missing adapter returns early. That also skips paging, the animator step, the first
        // load and the guest sign-up listener below.
        val adapter = viewModelLazy.value.adapter.value ?: return
        endlessScrollBuilder = EndlessScrollLoadingBuilder(rv, this, adapter, this)

        // The closure runs only when the list has an item animator.
        Optional.ofNullable(binding!!.noteList.itemAnimator as DefaultItemAnimator?)
                .executeIfPresent(CreatorNoteListFragmentOnViewCreatedClosure2)

        (getPresenter() as CreatorNoteListPresenterImpl).also {
            // A null user or empty urlName becomes "". For example, user = null gives "", so
            // onLoadCompleted is called and no load is started.
            it.user?.urlName.orEmpty().apply {
                if (isEmpty()) {
                    it.onLoadCompleted()
                } else {
                    it.initialLoadMyPickup()
                }
            }
        }

        // Tied to this fragment's lifecycle; a result under this key starts member sign-up through
        // the presenter.
        activity?.supportFragmentManager
                ?.setFragmentResultListener("REQUEST_KEY_OPEN_GUEST_SIGNUP_SUGGESTION", this) { _: String, _: Bundle -> getPresenter().signUpAsMember() }
    }

    // Whether the view is still there to show a result.
    fun isActive(): Boolean = binding != null && isAdded

    /**
     * Every call returns the same lazily built presenter for this fragment instance.
     */
    fun getPresenter(): CreatorNoteListPresenter {
        return presenterLazy.value
    }

    override fun onLoadMore() {
        (getPresenter() as CreatorNoteListPresenterImpl).also {
            // When isForward is false, paging stops quietly and no loading row is added.
            if (!it.isForward) {
                return
            }

            viewModelLazy.value.adapter.value?.showLoading()
            // The loading row is shown first, so it is visible while nextPage is fetched.
            it.fetchNoteList(it.nextPage)
        }
    }

    fun showError(e: Throwable?) {
        // Errors that arrive before STARTED or after STOPPED are dropped.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }

        // describeError may return null, and then no snackbar is shown.
        messageGeneratorLazy.value.describeError(e)?.also {
            SnackBarExecutor.show(binding!!.root, it)
        }
    }

    /**
     * Needs both an activity and at least the STARTED state; otherwise nothing is shown.
     */
    fun showLoginSuggestion(note: Note) {
        activity?.supportFragmentManager?.also { fragmentManager ->
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                return
            }

            // The sign-up source is marked as ARTICLE, with this note's key.
            RegisterFrom().also {
                it.type = RegisterFromType.ARTICLE
                it.key = note.key
            }.let { registerFrom ->
                LoginSuggestionBottomSheetDialogFragment.create(registerFrom)
            }.show(
                    fragmentManager,
                    LoginSuggestionBottomSheetDialogFragment::class.java.simpleName)
        }
    }

    /**
     * isSet picks the message. Only the positive button applies the change; No or dismissal leaves
     * the note as it is.
     */
    fun confirmJobOfferChange(note: Note, isSet: Boolean) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        // A missing context returns from the whole method, so no dialog appears.
        AlertDialogExecutor.show(
                context ?: return,
                if (isSet) {
                    R.string.job_offer_set_confirm
                } else {
                    R.string.job_offer_clear_confirm
                },
                R.string.yes,
                null,
                R.string.no) {
            if (it == AlertDialogExecutor.ButtonType.POSITIVE) {
                (getPresenter() as CreatorNoteListPresenterImpl).updateJobOfferState(note, isSet)
            }
        }
    }

    /**
     * Same flow as the job-offer confirm, but it sends the profile state to the presenter.
     */
    fun confirmProfileChange(note: Note, isSet: Boolean) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        AlertDialogExecutor.show(
                context ?: return,
                if (isSet) {
                    R.string.profile_set_confirm
                } else {
                    R.string.profile_clear_confirm
                },
                R.string.yes,
                null,
                R.string.no) {
            if (it == AlertDialogExecutor.ButtonType.POSITIVE) {
                (getPresenter() as CreatorNoteListPresenterImpl).updateProfileState(note, isSet)
            }
        }
    }

    /**
     * Same flow again, but it sets or clears the pinned state.
     */
    fun confirmSetPin(note: Note, isSet: Boolean) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        AlertDialogExecutor.show(
                context ?: return,
                if (isSet) {
                    R.string.pin_set_confirm_message
                } else {
                    R.string.pin_clear_confirm_message
                },
                R.string.yes,
                null,
                R.string.no) {
            if (it == AlertDialogExecutor.ButtonType.POSITIVE) {
                (getPresenter() as CreatorNoteListPresenterImpl).updatePinnedContents(note, isSet)
            }
        }
    }

    companion object {
        /**
         * The user is stored under its class name, which is the key userLazy reads back. A null
         * menuId is saved as -1.
         */
        fun newInstance(user: User?, menuId: Long?): CreatorNoteListFragment {
            val fragment = CreatorNoteListFragment()

            fragment.arguments = Bundle().apply {
                putSerializable(User::class.java.name, user)
                putLong("ARG_MENU_ID", menuId ?: -1L)
            }

            return fragment
        }
    }
}
