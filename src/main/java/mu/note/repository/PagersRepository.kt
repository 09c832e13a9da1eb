/*
 * Declares one paged read of section contents: pagerContext and page are required, and option may
 * be null.
 */
package mu.note.repository

import mu.note.model.api.ApiResponse
import mu.note.model.pager.PagerContentResponse
import retrofit2.Response

/** Sections of the recommended timeline. */
interface PagersRepository {
    suspend fun fetchPagerContents(pagerContext: String, page: Int, option: String?): ApiResponse<PagerContentResponse>
}
