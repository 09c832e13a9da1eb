package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.model.pager.PagerContentResponse
import mu.note.net.NoteClient
import retrofit2.Response

/** Sections of the recommended timeline. Reached through [NoteClient] with this [context]. */
class PagersRepositoryImpl(val context: Context) : PagersRepository {
    /**
     * All three values are forwarded unchanged.
     */
    override suspend fun fetchPagerContents(pagerContext: String, page: Int, option: String?): ApiResponse<PagerContentResponse> =
        NoteClient.builder(context).fetchPagerContents(pagerContext, page, option)
}
