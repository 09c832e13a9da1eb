/*
 * Implements SearchHistoriesRepository by forwarding each call unchanged to
 * NoteClient.builder(context). There is no local cache, so every read calls the client.
 */
package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.model.search.SearchHistoryResponse
import mu.note.net.NoteClient
import retrofit2.Response

/** The user's search words. Reached through [NoteClient] with this [context]. */
class SearchHistoriesRepositoryImpl(val context: Context) : SearchHistoriesRepository {
    override suspend fun fetchSearchHistoryList(): ApiResponse<SearchHistoryResponse> =
        NoteClient.builder(context).fetchSearchHistoryList()

    override suspend fun registerSearchHistory(word: String?): Response<Void> =
        NoteClient.builder(context).registerSearchHistory(word)

    /**
     * Removes an entry by its word, and a null word is passed on as it is. deleteSearchHistoryAll
     * below takes no argument.
     */
    override suspend fun deleteSearchHistory(word: String?): Response<Void> =
        NoteClient.builder(context).deleteSearchHistory(word)

    override suspend fun deleteSearchHistoryAll(): Response<Void> =
        NoteClient.builder(context).deleteSearchHistoryAll()
}
