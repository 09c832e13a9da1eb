package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.model.contentsUpdates.ContentsUpdate
import mu.note.net.NoteClient
import retrofit2.Response

/** Updates of the followed contents. Reached through [NoteClient] with this [context]. */
class ContentsUpdatesRepositoryImpl(val context: Context) : ContentsUpdatesRepository {
    /**
     * A client is asked from NoteClient.builder on each call; none is kept here.
     */
    override suspend fun fetchContentsUpdateList(): ApiResponse<List<ContentsUpdate>> =
        NoteClient.builder(context).fetchContentsUpdateList()
}
