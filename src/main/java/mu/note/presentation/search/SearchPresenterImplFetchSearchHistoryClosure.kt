/*
 * Suspend block that loads the saved search words and passes them to the callback with empty
 * entries dropped. Missing response data, or any thrown error, reaches the callback as null.
 */
package mu.note.presentation.search

import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope

internal class SearchPresenterImplFetchSearchHistoryClosure(
    private val presenter: SearchPresenterImpl,
    private val callback: (List<String>?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = presenter.searchHistoriesRepository.fetchSearchHistoryList()
            callback(
                response.data?.words?.filter { !TextUtils.isEmpty(it) }
            )
        } catch (e: Throwable) {
            callback(null)
        }
    }
}
