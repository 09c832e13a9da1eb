/*
 * Callback for the linked-accounts request. On error it only raises the refresh-failure flag.
 * Otherwise it derives every link flag and the Google address from the returned list.
 */
package mu.note.presentation.setting

import mu.note.model.social.Authentication

// Shows which of X and Google are linked to the account.
class AccountManagePresenterImplRefreshOAuthConnectionClosure(
    private val presenter: AccountManagePresenterImpl,
) : (List<Authentication>?, Throwable?) -> Unit {
    override fun invoke(authentications: List<Authentication>?, error: Throwable?) {
        // An error leaves all link flags at their previous values.
        if (error != null) {
            presenter.viewModel.refreshFailed.value = true
            return
        }
        // The first entry whose provider is "google" drives four fields. A null list counts as no
        // links, so every flag goes false and the address goes null.
        val google = authentications?.firstOrNull { it.provider == "google" }
        presenter.viewModel.isGoogleAccountConnected.value = google != null
        presenter.viewModel.isMailAccountConnected.value = google != null
        presenter.viewModel.isSocialConnectEnabled.value = google != null
        presenter.viewModel.googleEmailAddress.value = google?.email
        // Comparing with true turns a null list into false.
        presenter.viewModel.isTwitterAccountConnected.value = authentications?.any { it.provider == "twitter" } == true
    }
}
