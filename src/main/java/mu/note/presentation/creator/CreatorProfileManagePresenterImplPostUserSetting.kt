/*
 * Saves whether the Twitter account is visible as a user setting, then passes either null or the
 * thrown error to the callback.
 */
package mu.note.presentation.creator

import mu.note.repository.UserSettingRepositoryImpl

suspend fun postUserSetting(
    presenter: CreatorProfileManagePresenterImpl,
    callback: (Throwable?) -> Unit,
) {
    try {
        // A null value is saved as false.
        val visible = presenter.viewModel.twitterAccountVisible.value == true
        val repo = presenter.userSettingRepository as UserSettingRepositoryImpl
        repo.updateSetting("twitter_account_visibility", visible)
        callback(null)
    } catch (e: Throwable) {
        callback(e)
    }
}
