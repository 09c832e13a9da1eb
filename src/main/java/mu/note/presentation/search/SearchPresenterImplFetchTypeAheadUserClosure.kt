package mu.note.presentation.search

import kotlinx.coroutines.CoroutineScope
import mu.note.model.search.SearchUserContent

/**
 * User suggestion lookup for one keyword. Missing data or any exception sends null to the
 * callback, so only the users section empties while hashtags stay unaffected.
 */
internal class SearchPresenterImplFetchTypeAheadUserClosure(
    private val callback: (SearchUserContent?) -> Unit,
    private val presenter: SearchPresenterImpl,
    private val keyword: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            callback(presenter.searchesRepository.fetchTypeAheadUser(keyword).data?.userContent)
        } catch (e: Throwable) {
            callback(null)
        }
    }
}
