/*
 * Fetches one page of a hashtag's notes through NoteClient and hands the result or the error to a
 * callback.
 */
package mu.note.presentation.hashTag.fragment

import kotlinx.coroutines.CoroutineScope
import mu.note.adapter.HashTagArticleListAdapter
import mu.note.model.hashTag.HashTagArticleResponse
import mu.note.net.NoteClient

// Loads a page of the hashtag's notes in the order chosen on the list.
internal class HashTagArticleContentPresenterImplFetchHashTagArticleListClosure(
    private val presenter: HashTagArticleContentPresenterImpl,
    private val page: Int,
    private val callback: (HashTagArticleResponse?, Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Returns without calling back when the fragment is detached; the order comes from the
     * adapter's sort type and is null without such an adapter. Any throw, cancellation included,
     * is passed on with null data.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = presenter.contentView
        val context = fragment.context ?: return
        val order = (presenter.viewModel.adapter.value as? HashTagArticleListAdapter)?.sortType?.sort()
        try {
            val response = NoteClient.builder(context).fetchHashTagArticleList(presenter.hashTag, page, order)
            callback(response.data, null)
        } catch (e: Throwable) {
            callback(null, e)
        }
    }
}
