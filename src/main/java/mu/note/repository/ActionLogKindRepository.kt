package mu.note.repository

import mu.note.model.api.ApiResponse
import retrofit2.Response

/** The action-log kinds the server wants to receive. */
interface ActionLogKindRepository {
    /**
     * The kinds come back as plain strings inside ApiResponse.
     */
    suspend fun fetchActionLogKindList(): ApiResponse<List<String>>
}
