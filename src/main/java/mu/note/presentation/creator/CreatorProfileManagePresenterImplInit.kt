/*
 * Handles the result of a user fetch, either reporting the failure through the presenter or
 * handing the fetched user and url name to the profile loader.
 */
package mu.note.presentation.creator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.creator.User

class CreatorProfileManagePresenterImplInit(
    val presenter: CreatorProfileManagePresenterImpl,
    val urlName: String,
) : (User?, Throwable?) -> Unit {
    override fun invoke(user: User?, error: Throwable?) {
        if (user == null) {
            presenter.showFetchError(error)
            return
        }
        // The loader runs on the main dispatcher, so this call returns before loading finishes.
        CoroutineScope(Dispatchers.Main).launch { CreatorProfileUserLoader(presenter, user, urlName).run() }
    }
}
