/*
 * Stores the fetched related creators on the presenter even when null, so a failed fetch replaces
 * any earlier list. The error is only debug-logged.
 */
package mu.note.presentation.creator

import mu.note.model.creator.User
import timber.log.Timber

internal class CreatorPresenterImplOnUserFetchFinishedClosure1x2(
    private val presenter: CreatorPresenterImpl
) : (List<User>?, Throwable?) -> Unit {

    override fun invoke(users: List<User>?, t: Throwable?) {
        t?.let {
            Timber.d(it)
        }
        presenter.relationCreators = users
    }
}
