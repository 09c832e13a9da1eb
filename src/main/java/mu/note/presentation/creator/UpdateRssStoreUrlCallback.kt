/*
 * Runs after the RSS store URL step. An error from that step ends saving at once. Otherwise the
 * profile is sent on the main dispatcher, followed by the menu display and user settings. Every
 * path ends in onProfileUpdateFinished with the first error, if there is one.
 */
package mu.note.presentation.creator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException
import mu.note.net.NoteClient
import mu.note.repository.CreatorsRepositoryImpl

// Last step of saving: send the edited profile with the uploaded image keys, the menu display and X visibility settings, then finish.
class UpdateRssStoreUrlCallback(
    val presenter: CreatorProfileManagePresenterImpl,
    val urlName: String,
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        if (error != null) {
            CreatorProfileManagePresenterImpl.onProfileUpdateFinished(presenter, error)
            return
        }
        val viewModel = presenter.viewModel
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The client is built from the repository's context; a repository of another type
                // fails the cast, which ends in the catch like any other error.
                val response = NoteClient.builder((presenter.creatorsRepository as CreatorsRepositoryImpl).context).updateCreator(
                    urlName, viewModel.nickname.value, viewModel.profile.value, viewModel.tmpHeaderImageKey.value,
                    viewModel.pendingIconUrl.value, viewModel.creatorFollowNumberDisplayed.value == true)
                if (!response.isSuccessful) throw HttpException(response)
                var failure: Throwable? = null
                // Menu display is posted only when a setting is loaded; failure keeps only the
                // first error either callback reports.
                viewModel.menuDisplaySetting.value?.let { postMenuDisplaySetting(presenter, urlName, it) { e -> failure = failure ?: e } }
                postUserSetting(presenter) { e -> failure = failure ?: e }
                CreatorProfileManagePresenterImpl.onProfileUpdateFinished(presenter, failure)
            } catch (e: Throwable) {
                CreatorProfileManagePresenterImpl.onProfileUpdateFinished(presenter, e)
            }
        }
    }
}
