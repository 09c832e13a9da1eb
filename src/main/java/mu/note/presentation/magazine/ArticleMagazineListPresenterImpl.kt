/*
 * Drives a screen that lists the magazines, and optionally the memberships, that a note can be
 * added to or removed from, and keeps the view model's flags and adapters in step with request
 * results. loadData and the two selection callbacks read the mode and note key from the view
 * model. They then either launch a closure in a main-dispatcher coroutine scope or, when the key
 * is missing, call the matching completion directly with a failed result. Those closures call back
 * into the internal helpers here, which update counts, selection flags, toasts and popups. The
 * view is held as an interface but cast back to the activity for toasts, dialogs and navigation.
 */
package mu.note.presentation.magazine

import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mu.note.R
import mu.note.adapter.magazine.ArticleMagazineListAdapter
import mu.note.adapter.membership.ArticleMembershipListAdapter
import mu.note.extension.ApiResponseExceptionExtension
import mu.note.extension.isEmailActivation
import mu.note.model.magazine.Magazine
import mu.note.model.magazine.MagazineList
import mu.note.model.mailConfirming.MailConfirmingType
import mu.note.model.membership.Membership
import mu.note.model.membership.MembershipPermissionsResponse
import mu.note.model.popup.ReactionPopupContent
import mu.note.net.ApiResponseException
import mu.note.net.NoteClient
import mu.note.repository.MagazinesRepository
import mu.note.repository.MagazinesRepositoryImpl
import mu.note.repository.MembershipRepository
import mu.note.repository.MembershipRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.tracking.Referrer
import mu.note.util.MailConfirmingExecutor
import mu.note.util.MessageGenerator
import mu.note.util.ReactionPopupExecutor
import mu.note.widget.popup.ReactionPopupWindow

import timber.log.Timber

/**
 * Also serves as the listener for both adapters, so row taps in either list arrive at this
 * presenter.
 */
class ArticleMagazineListPresenterImpl(
    view: ArticleMagazineListActivity,
    internal val viewModel: ArticleMagazineListViewModel,
    magazinesRepository: MagazinesRepositoryImpl,
    membershipRepository: MembershipRepositoryImpl,
    internal val messageGenerator: MessageGenerator
) : ArticleMagazineListPresenter,
    ArticleMagazineListAdapter.ReactionSettingAdapterListener,
    ArticleMembershipListAdapter.ArticleMembershipListAdapterListener {

    /**
     * Lateinit: reading it before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventTracker: EventTracker

    /**
     * Kept as the interface type; every method that needs toasts, the fragment manager or
     * startActivity casts it back to ArticleMagazineListActivity.
     */
    internal val view: ArticleMagazineListView = view

    internal val magazinesRepository: MagazinesRepository = magazinesRepository

    internal val membershipRepository: MembershipRepository = membershipRepository

    private val disposables = CompositeDisposable()

    /**
     * Clears every result flag and shows the loader before branching, so a reload never shows a
     * stale empty or error state next to the spinner.
     */
    fun loadData() {
        viewModel.isEmpty.value = false
        viewModel.isFetchFailed.value = false
        viewModel.hasMagazines.value = false
        viewModel.hideContentError.value = false
        viewModel.showLoadingView.value = true
        when (viewModel.viewMode.value) {
            ArticleMagazineListMode.ADDITIONAL,
            ArticleMagazineListMode.ADDITIONAL_WITH_MEMBERSHIP -> {
                // An absent or empty note key skips the request and shows the empty state at once.
                val key = viewModel.note.value?.key
                if (!key.isNullOrEmpty()) {
                    // Each request starts in a fresh main-dispatcher scope, with the presenter and
                    // key captured by the closure.
                    CoroutineScope(Dispatchers.Main).launch(
                        block = ArticleMagazineListPresenterImplFetchContentsClosure(this, key)
                    )
                } else {
                    showEmptyState()
                }
            }
            ArticleMagazineListMode.LIST -> {
                // In list mode the fetch result is routed through this completion, which is also
                // called directly when there is no key.
                val completion: (List<Magazine>?, Throwable?) -> Unit =
                    ArticleMagazineListPresenterImplFetchMagazineOnlyClosure(this)
                val key = viewModel.note.value?.key
                if (!key.isNullOrEmpty()) {
                    CoroutineScope(Dispatchers.Main).launch(
                        block = ArticleMagazineListPresenterImplFetchMagazineListClosure(this, key, completion)
                    )
                } else {
                    // With no key the completion runs synchronously, with neither a list nor an
                    // error.
                    completion.invoke(null, null)
                }
            }
            else -> {
                // Any other mode, including a null mode, only hides the loader.
                viewModel.showLoadingView.value = false
            }
        }
    }

    /**
     * Builds a client from the context of the concrete repository type and returns the response's
     * data, which may be null; exceptions from the request propagate to the caller.
     */
    internal suspend fun fetchSelectableMagazineList(noteKey: String): MagazineList? =
        NoteClient.builder((magazinesRepository as MagazinesRepositoryImpl).context)
            .fetchSelectableMagazines(noteKey).data

    internal suspend fun fetchMembership(noteKey: String): MembershipPermissionsResponse? {
        // Memberships are only offered in the membership-enabled additional mode
        if (viewModel.viewMode.value != ArticleMagazineListMode.ADDITIONAL_WITH_MEMBERSHIP) {
            return null
        }
        // Only the first permissions entry is used, and any failure is logged and turned into
        // null, so a membership problem does not fail the whole load.
        return try {
            (membershipRepository as MembershipRepositoryImpl).fetchMembershipPermissions(noteKey).data?.firstOrNull()
        } catch (e: Throwable) {
            Timber.Forest.e(e)
            null
        }
    }

    /**
     * Marks the load as failed and stops the loader, then shows a toast whose text the message
     * generator builds from this error.
     */
    internal fun handleFetchError(e: Throwable) {
        viewModel.isFetchFailed.value = true
        viewModel.showLoadingView.value = false
        val message = messageGenerator.getErrorMessage(R.string.ArticleMagazineListActivity_failed_fetch, e)
        (view as ArticleMagazineListActivity).showToast(message)
    }

    /**
     * Receives the outcome of a magazine add or remove: targetView anchors the reaction popup,
     * selected is the requested state, and e may be null even when success is false.
     */
    internal fun handleMagazineSelectionResult(
        targetView: View?,
        magazine: Magazine,
        selected: Boolean,
        success: Boolean,
        e: Throwable?
    ) {
        if (!success) {
            // An email-activation API error opens the mail confirmation request instead of a
            // generic error toast.
            if (e is ApiResponseException && e.isEmailActivation()) {
                val activity: FragmentActivity = view as ArticleMagazineListActivity
                val manager = activity.supportFragmentManager
                MailConfirmingExecutor.execute(activity, manager, MailConfirmingType.Request)
            } else {
                val message = messageGenerator.getErrorMessage(R.string.ArticleMagazineListActivity_failed_selection_change, e)
                (view as ArticleMagazineListActivity).showToast(message)
            }
        }

        val note = viewModel.note.value
        // The reaction popup appears only after a successful add to a note the user does not own,
        // and only when popup content can be built.
        if (success && selected && targetView != null && note != null && !note.isOwnNote()) {
            val content = ReactionPopupContent.createForMagazineAdditional(note)
            if (content != null) {
                ReactionPopupExecutor.showPopup(targetView, content, ReactionPopupWindow.PositionStyle.BOTTOM_OF_TARGET)
            }
        }

        val adapter = viewModel.magazineListAdapter.value
        if (adapter != null) {
            // The count moves by one in the requested direction whether or not the request
            // succeeded; for example, a count of 0 with a removal gives -1, which the next check
            // clamps to 0, and a null count stays null.
            val noteCount = magazine.noteCount
            magazine.noteCount = if (noteCount != null) noteCount + (if (selected) 1 else -1) else null
            val updatedCount = magazine.noteCount
            if (updatedCount != null && updatedCount < 0) {
                magazine.noteCount = 0
            }

            // A failed request keeps the previous selection state
            val isSelected = if (success) selected else !selected

            // Items are matched by key; if none matches, no flag is set and no row is redrawn.
            val items = adapter.items
            items.firstOrNull { it.key == magazine.key }?.isSelected = isSelected
            val index = items.indexOfFirst { it.key == magazine.key }
            if (index != -1) {
                adapter.notifyItemChanged(index)
            }
        }

        // A missing name falls back to an empty string; the added and removed toasts are shown
        // only on success.
        val name = magazine.name ?: ""
        if (success) {
            if (selected) {
                (view as ArticleMagazineListActivity).showAddedToast(name, note)
            } else {
                (view as ArticleMagazineListActivity).showRemovedToast(name, note)
            }
        }
    }

    /**
     * hasMagazines is false for both null and empty input; null leaves the adapter untouched,
     * while an empty list clears it.
     */
    internal fun updateMagazineList(magazines: List<Magazine>?) {
        viewModel.hasMagazines.value = !magazines.isNullOrEmpty()
        if (magazines != null) {
            viewModel.magazineListAdapter.value?.clear()
            viewModel.magazineListAdapter.value?.addAll(magazines)
        }
    }

    /**
     * Membership counterpart of the magazine result handler, with the same error handling and
     * toasts but no popup or count change.
     */
    internal fun handleMembershipSelectionResult(
        membership: Membership,
        selected: Boolean,
        success: Boolean,
        e: Throwable?
    ) {
        if (!success) {
            if (e is ApiResponseException && e.isEmailActivation()) {
                val activity: FragmentActivity = view as ArticleMagazineListActivity
                val manager = activity.supportFragmentManager
                MailConfirmingExecutor.execute(activity, manager, MailConfirmingType.Request)
            } else {
                val message = messageGenerator.getErrorMessage(R.string.membership_failed_selection_change, e)
                (view as ArticleMagazineListActivity).showToast(message)
            }
        }

        val note = viewModel.note.value
        // On failure the adapter receives the opposite of the requested state, which restores the
        // previous selection.
        viewModel.membershipAdapter.value?.updateSelection(membership, if (success) selected else !selected)

        if (success) {
            if (selected) {
                (view as ArticleMagazineListActivity).showAddedToast(membership.name, note)
            } else {
                (view as ArticleMagazineListActivity).showRemovedToast(membership.name, note)
            }
        }
    }

    override fun onMembershipSelectionChanged(membership: Membership, selected: Boolean) {
        val adapter = viewModel.membershipAdapter.value
        // If another membership of the same kind is already selected, the change goes through the
        // update request instead of a plain register or remove, whatever the selected value.
        if (adapter != null && adapter.items.any { it.kind == membership.kind && it.isSelected && it.key != membership.key }) {
            val completion: (MembershipPermissionsResponse?, Boolean, Throwable?) -> Unit =
                ArticleMagazineListPresenterImplOnMembershipSelectionUpdateClosure(this, membership, selected)
            val key = viewModel.note.value?.key
            if (!key.isNullOrEmpty()) {
                CoroutineScope(Dispatchers.Main).launch(
                    block = ArticleMagazineListPresenterImplUpdateNoteToMembershipClosure(this, key, completion, membership)
                )
            } else {
                // With no note key the completion reports no response, no success and no error.
                completion.invoke(null, false, null)
            }
            return
        }

        if (selected) {
            val completion: (Boolean, Throwable?) -> Unit =
                ArticleMagazineListPresenterImplOnMembershipSelectionUpdateClosure2(this, membership, selected)
            val key = viewModel.note.value?.key
            if (!key.isNullOrEmpty()) {
                CoroutineScope(Dispatchers.Main).launch(
                    block = ArticleMagazineListPresenterImplRegisterNoteToMembershipClosure(this, key, membership, completion)
                )
            } else {
                // With no note key the completion reports failure with no error, and no request is
                // made.
                completion.invoke(false, null)
            }
        } else {
            val completion: (Boolean, Throwable?) -> Unit =
                ArticleMagazineListPresenterImplOnMembershipSelectionUpdateClosure3(this, membership, selected)
            val key = viewModel.note.value?.key
            if (!key.isNullOrEmpty()) {
                CoroutineScope(Dispatchers.Main).launch(
                    block = ArticleMagazineListPresenterImplRemoveNoteFromMembershipClosure(this, key, membership, completion)
                )
            } else {
                completion.invoke(false, null)
            }
        }
    }

    /**
     * What happens depends on the mode: the additional modes add the note to or remove it from the
     * magazine, while list mode opens the magazine instead.
     */
    fun onMagazineSelected(
        layout: FrameLayout,
        magazine: Magazine,
        selected: Boolean
    ) {
        when (viewModel.viewMode.value) {
            ArticleMagazineListMode.ADDITIONAL,
            ArticleMagazineListMode.ADDITIONAL_WITH_MEMBERSHIP -> {
                if (selected) {
                    val completion: (Boolean, Throwable?) -> Unit =
                        ArticleMagazineListPresenterImplUpdateMagazineAdditionalClosure(this, layout, magazine, selected)
                    val magazineKey = magazine.key
                    val noteKey = viewModel.note.value?.key
                    // Both the magazine key and the note key must be non-empty; otherwise the
                    // completion reports failure with no error and no request is sent.
                    if (!magazineKey.isNullOrEmpty() && !noteKey.isNullOrEmpty()) {
                        CoroutineScope(Dispatchers.Main).launch(
                            block = ArticleMagazineListPresenterImplRegisterNoteToMagazineClosure(
                                this,
                                magazineKey,
                                noteKey,
                                completion
                            )
                        )
                    } else {
                        completion.invoke(false, null)
                    }
                } else {
                    val completion: (Boolean, Throwable?) -> Unit =
                        ArticleMagazineListPresenterImplUpdateMagazineAdditionalClosure2(this, layout, magazine, selected)
                    val magazineKey = magazine.key
                    val noteKey = viewModel.note.value?.key
                    if (!magazineKey.isNullOrEmpty() && !noteKey.isNullOrEmpty()) {
                        CoroutineScope(Dispatchers.Main).launch(
                            block = ArticleMagazineListPresenterImplRemoveNoteFromMagazineClosure(
                                this,
                                magazineKey,
                                noteKey,
                                completion
                            )
                        )
                    } else {
                        completion.invoke(false, null)
                    }
                }
            }
            ArticleMagazineListMode.LIST -> {
                // List mode needs a note to build the referrer, so without one the tap is ignored.
                val targetNote = viewModel.note.value ?: return

                val completion: (String) -> Unit =
                    ArticleMagazineListPresenterImplOnMagazineSelectionUpdateClosure(this, magazine)

                val activity = view as ArticleMagazineListActivity
                val referrer = Referrer.fromNote(activity, targetNote)
                // Opens the magazine detail screen, then passes the same referrer string to the
                // completion.
                activity.startActivity(MagazineDetailActivity.createIntent(activity, magazine, referrer))
                completion.invoke(referrer)
            }
            else -> {
            }
        }
    }

    /**
     * Used when there is no note key to fetch with; it marks the list empty and hides the loader.
     */
    fun showEmptyState() {
        viewModel.isEmpty.value = true
        viewModel.showLoadingView.value = false
    }
}
