/*
 * Sends the creator's menu display flags (likes, profile and job offer) for the given url name to
 * the server. The result is reported through exactly one callback call.
 */
package mu.note.presentation.creator

import mu.note.model.creator.MenuDisplaySetting
import mu.note.model.creator.MenuDisplaySettingRequest
import mu.note.net.NoteClient
import mu.note.repository.CreatorsRepositoryImpl

suspend fun postMenuDisplaySetting(
    presenter: CreatorProfileManagePresenterImpl,
    urlName: String,
    menuDisplaySetting: MenuDisplaySetting,
    callback: (Throwable?) -> Unit,
) {
    try {
        // The client is built from the creators repository's context. A failing cast or a failing
        // request is caught below and passed to the callback.
        val client =
            NoteClient.builder((presenter.creatorsRepository as CreatorsRepositoryImpl).context)
        client.updateMenuDisplaySetting(
            creator = urlName,
            body =
                MenuDisplaySettingRequest(
                    isLikesEnabled = menuDisplaySetting.likesEnabled,
                    isProfileEnabled = menuDisplaySetting.profileEnabled,
                    isJobOfferEnabled = menuDisplaySetting.jobOfferEnabled,
                ).createRequestBody(),
        )
        // This line is reached only when the request did not throw, so null means success.
        callback(null)
    } catch (e: Throwable) {
        callback(e)
    }
}
