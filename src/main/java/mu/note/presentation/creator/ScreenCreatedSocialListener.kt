/*
 * Social-contents listener for screen creation. It saves the contents, null included, to the view
 * model before handing the user to onUserFetchFinished, so they are in place when that step runs.
 */
package mu.note.presentation.creator

import mu.note.model.creator.SocialContents
import mu.note.model.creator.User

internal class ScreenCreatedSocialListener(
    private val presenter: CreatorPresenterImpl,
    private val user: User
) : (SocialContents?) -> Unit {

    override fun invoke(socialContents: SocialContents?) {
        presenter.viewModel.creatorSocial.value = socialContents
        presenter.onUserFetchFinished(user)
    }
}
