/*
 * Deletes the magazine with the given key through the presenter's repository when invoked as a
 * suspend function. It reports the response's success flag with no error, or false with any thrown
 * error.
 */
package mu.note.presentation.magazine.fragment

import kotlinx.coroutines.CoroutineScope

internal class MagazineContentListPresenterImplDeleteMagazineClosure(
    private val presenter: MagazineContentListPresenterImpl,
    private val key: String,
    private val callback: (Boolean, Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = presenter.repository.deleteMagazine(key)
            callback(response.isSuccessful, null)
        } catch (e: Throwable) {
            callback(false, e)
        }
    }
}
