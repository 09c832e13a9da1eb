/*
 * One suspend call that fetches the update list, wrapped in ApiResponse.
 */
package mu.note.repository

import mu.note.model.api.ApiResponse
import mu.note.model.contentsUpdates.ContentsUpdate
import retrofit2.Response

/** Updates of the followed contents. */
interface ContentsUpdatesRepository {
    suspend fun fetchContentsUpdateList(): ApiResponse<List<ContentsUpdate>>
}
