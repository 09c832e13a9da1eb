/*
 * Fetches a creator by url name through the repository implementation on a main-thread coroutine.
 * The callback gets the user, or null with the error when the call throws, and any other
 * repository type fails at the cast.
 */
package mu.note.presentation.web.noteDetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mu.note.model.creator.User
import mu.note.repository.CreatorsRepositoryImpl

internal fun NoteDetailPresenterImpl.fetchCreator(
    urlName: String,
    callback: (user: User?, throwable: Throwable?) -> Unit
) {
    CoroutineScope(Dispatchers.Main).launch {
        try {
            val response = (creatorsRepository as CreatorsRepositoryImpl).fetchCreator(urlName)
            callback(response.data, null)
        } catch (throwable: Throwable) {
            callback(null, throwable)
        }
    }
}
