/*
 * Fetches the current hashtag's data in a coroutine and hands the result to the callback while the
 * fragment is still attached, or null on any thrown error.
 */
package mu.note.presentation.hashTag.fragment

import kotlinx.coroutines.CoroutineScope
import mu.note.model.hashTag.HashTag

internal class HashTagArticleContentPresenterImplFetchHashTagClosure(
    private val presenter: HashTagArticleContentPresenterImpl,
    private val callback: (HashTag?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val tag = presenter.hashtagsRepository.fetchTagSuspend(presenter.hashTag)
            if (presenter.contentView.isAdded) {
                callback(tag.data)
            }
        } catch (e: Throwable) {
            if (presenter.contentView.isAdded) {
                callback(null)
            }
        }
    }
}
