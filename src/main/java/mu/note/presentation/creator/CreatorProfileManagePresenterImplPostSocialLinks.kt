/*
 * Continuation after the social links are saved. On failure, it shows an error snackbar and clears
 * the saving flag. On success, it saves the Twitter visibility setting next.
 */
package mu.note.presentation.creator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R

class CreatorProfileManagePresenterImplPostSocialLinks(
    val presenter: CreatorProfileManagePresenterImpl,
) : (Boolean, Throwable?) -> Unit {
    override fun invoke(p1: Boolean, error: Throwable?) {
        if (!p1) {
            val errorMessage =
                presenter.messageGenerator.getErrorMessage(
                    R.string.creator_profile_social_url_failure,
                    error,
                )
            (presenter.view as CreatorProfileManageActivity).showSnackBar(errorMessage)
            presenter.viewModel.isSocialLinksSaving.value = false
        } else {
            // The saving flag stays set until postUserSetting calls back. An update error is shown
            // only if that second save fails.
            val callback = { e: Throwable? -> presenter.viewModel.isSocialLinksSaving.value = false; if (e != null) presenter.showUpdateError(e) }
            CoroutineScope(Dispatchers.Main).launch { postUserSetting(presenter, callback) }
        }
    }
}
