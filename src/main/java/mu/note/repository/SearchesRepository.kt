/*
 * Declares type-ahead lookups for hashtags and users. Both return SearchResponse and accept a
 * nullable keyword.
 */
package mu.note.repository

import mu.note.model.api.ApiResponse
import mu.note.model.search.SearchResponse
import retrofit2.Response

/** Searches and type-ahead. */
interface SearchesRepository {
    suspend fun fetchTypeAheadHashTag(keyword: String?): ApiResponse<SearchResponse>

    suspend fun fetchTypeAheadUser(keyword: String?): ApiResponse<SearchResponse>
}
