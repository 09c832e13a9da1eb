/*
 * Suspend job that loads magazines first and memberships second. It then fills the magazine list
 * and the membership adapter in that order.
 */
package mu.note.presentation.magazine

import kotlinx.coroutines.CoroutineScope
import mu.note.model.membership.MembershipPermissionsResponse

// Loads the user's magazines the note may go into (and, with memberships, the note's plans).
internal class ArticleMagazineListPresenterImplFetchContentsClosure(
    private val presenter: ArticleMagazineListPresenterImpl,
    private val noteKey: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = presenter.viewModel
        try {
            // The membership request starts only after this returns; a throw from either fetch
            // skips every view update below.
            val magazines = ArticleMagazineListPresenterImplFetchContentsApiJobsListClosure1x1x1(presenter, noteKey).invoke(scope)
            val membership: MembershipPermissionsResponse? = presenter.fetchMembership(noteKey)
            presenter.updateMagazineList(magazines?.magazines)
            val activity = presenter.view as ArticleMagazineListActivity
            membership?.let { viewModel.membershipAdapter.value?.setMemberships(it.convertMembershipList(activity).toMutableList()) }
            // The membership list shows only when a response came back, whatever the intent's mode
            // set earlier.
            viewModel.membershipListVisible.value = membership != null
            viewModel.showLoadingView.value = false
            // Empty state needs both to be missing: no magazines but a membership response still
            // counts as content.
            if (magazines?.magazines.isNullOrEmpty() && membership == null) presenter.showEmptyState()
        } catch (e: Throwable) {
            // showLoadingView is not reset on this path.
            presenter.handleFetchError(e)
        }
    }
}
