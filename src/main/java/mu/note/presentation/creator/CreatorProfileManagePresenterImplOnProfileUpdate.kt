/*
 * Completion callback for a profile update, which stores a returned user asynchronously and
 * finishes the screen in every case.
 */
package mu.note.presentation.creator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.creator.User

class CreatorProfileManagePresenterImplOnProfileUpdate(
    val presenter: CreatorProfileManagePresenterImpl,
) : (User?, Throwable?) -> Unit {
    override fun invoke(user: User?, error: Throwable?) {
        // A null user skips storing, and the error argument is never used.
        if (user != null) {
            CoroutineScope(Dispatchers.Main).launch { storeProfileUpdate(user, presenter) }
        }
        (presenter.view as CreatorProfileManageActivity).finish()
    }
}
