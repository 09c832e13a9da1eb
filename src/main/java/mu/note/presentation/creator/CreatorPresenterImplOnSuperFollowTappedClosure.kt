/*
 * Handles the outcome of a super-follow toggle. A non-null result shows an enabled or disabled
 * message and updates the header; a null result only logs the error.
 */
package mu.note.presentation.creator

import mu.note.R
import timber.log.Timber

internal class CreatorPresenterImplOnSuperFollowTappedClosure(
    private val presenter: CreatorPresenterImpl,
    private val enable:  Boolean
) : (Boolean?, Throwable?) -> Unit {

    override fun invoke(result: Boolean?, t: Throwable?) {
        result?.let {
            val activity: CreatorActivity = presenter.view as CreatorActivity
            // The message is chosen by the requested state, not by the result value, so a false
            // result still shows it.
            val id: Int = if (enable) {
                R.string.super_follow_settings_enabled
            } else {
                R.string.super_follow_settings_disabled
            }
            val message: String = activity.getString(id)
            activity.showMessage(message)
            // The header's isSuperFollowed is set to the requested state only when both the header
            // model and that field exist.
            val model = presenter.viewModel.headerViewModel.value
            model?.isSuperFollowed?.let {
                it.value = enable
            }
            return
        }
        Timber.e(t)
    }
}
