/*
 * Declares reading the user's search words, adding one, removing one and removing all of them. The
 * three writes return only a bare Response<Void>.
 */
package mu.note.repository

import mu.note.model.api.ApiResponse
import mu.note.model.search.SearchHistoryResponse
import retrofit2.Response

/** The user's search words. */
interface SearchHistoriesRepository {
    suspend fun fetchSearchHistoryList(): ApiResponse<SearchHistoryResponse>

    suspend fun registerSearchHistory(word: String?): Response<Void>

    suspend fun deleteSearchHistory(word: String?): Response<Void>

    suspend fun deleteSearchHistoryAll(): Response<Void>
}
