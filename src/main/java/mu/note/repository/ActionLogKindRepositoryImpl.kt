package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.net.NoteClient
import retrofit2.Response

/** The action-log kinds the server wants to receive. Reached through [NoteClient] with this [context]. */
class ActionLogKindRepositoryImpl(val context: Context) : ActionLogKindRepository {
    /**
     * A client is asked from NoteClient.builder on each call; none is kept here.
     */
    override suspend fun fetchActionLogKindList(): ApiResponse<List<String>> =
        NoteClient.builder(context).fetchActionLogKindList()
}
