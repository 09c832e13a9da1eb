package mu.note.presentation.search

import kotlinx.coroutines.CoroutineScope
import mu.note.model.search.SearchHashTagContent

/**
 * Hashtag suggestion lookup for one keyword. Both missing response data and any thrown error give
 * the callback null, which the presenter shows as no hashtags.
 */
internal class SearchPresenterImplFetchTypeAheadHashTagClosure(
    private val callback: (SearchHashTagContent?) -> Unit,
    private val presenter: SearchPresenterImpl,
    private val keyword: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            callback(presenter.searchesRepository.fetchTypeAheadHashTag(keyword).data?.hashTagContent)
        } catch (e: Throwable) {
            callback(null)
        }
    }
}
