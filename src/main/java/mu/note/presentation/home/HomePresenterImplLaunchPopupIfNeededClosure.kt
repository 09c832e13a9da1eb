/*
 * Fetches a user popup through the presenter and, when one exists, shows it as a dialog fragment
 * on the home activity. A null result shows nothing.
 */
package mu.note.presentation.home

import kotlinx.coroutines.CoroutineScope

import mu.note.presentation.userPopup.fragment.UserPopupDialogFragment

class HomePresenterImplLaunchPopupIfNeededClosure(
    private val presenter: HomePresenterImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userPopup = presenter.fetchUserPopup() ?: return

        val activity = presenter.view as HomeActivity
        UserPopupDialogFragment.show(
            activity,
            userPopup,
            HomeActivityShowUserPopupClosure(activity),
        )
    }
}
