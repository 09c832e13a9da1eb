/*
 * Suspend body that registers a word in the search history and reports to callback: true on
 * success, false when the repository call throws anything.
 */
package mu.note.presentation.search

import kotlinx.coroutines.CoroutineScope

internal class SearchPresenterImplRegisterSearchHistoryClosure(
    private val presenter: SearchPresenterImpl,
    private val word: String,
    private val callback: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            presenter.searchHistoriesRepository.registerSearchHistory(word)
            callback(true)
        } catch (e: Throwable) {
            callback(false)
        }
    }
}
