/*
 * Sends the view model's RSS feed URL for the creator to the server, then passes either null or
 * the thrown error to the callback.
 */
package mu.note.presentation.creator

import mu.note.net.NoteClient
import mu.note.repository.CreatorsRepositoryImpl

suspend fun putRssStoreURL(
    presenter: CreatorProfileManagePresenterImpl,
    urlName: String,
    callback: (Throwable?) -> Unit,
) {
    try {
        val client =
            NoteClient.builder((presenter.creatorsRepository as CreatorsRepositoryImpl).context)
        // An unset URL is sent as an empty string.
        val url = presenter.viewModel.rssFeedUrl.value ?: ""
        client.updateRssStoreURL(creator = urlName, rssStoreUrl = url)
        callback(null)
    } catch (e: Throwable) {
        callback(e)
    }
}
