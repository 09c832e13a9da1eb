/*
 * Implements SearchesRepository by forwarding each keyword unchanged to the matching NoteClient
 * call. Nothing here trims the keyword, checks its length or debounces, so every call reaches the
 * client.
 */
package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.model.search.SearchResponse
import mu.note.net.NoteClient
import retrofit2.Response

/** Searches and type-ahead. Reached through [NoteClient] with this [context]. */
class SearchesRepositoryImpl(val context: Context) : SearchesRepository {
    override suspend fun fetchTypeAheadHashTag(keyword: String?): ApiResponse<SearchResponse> =
        NoteClient.builder(context).fetchTypeAheadHashTag(keyword)

    override suspend fun fetchTypeAheadUser(keyword: String?): ApiResponse<SearchResponse> =
        NoteClient.builder(context).fetchTypeAheadUser(keyword)
}
