/*
 * Declares the single read of word warnings for a location. The location may be null, and it is
 * forwarded to NoteClient unchanged.
 */
package mu.note.repository

import mu.note.model.api.ApiResponse
import mu.note.model.wordWarning.WordWarningResponse
import retrofit2.Response

/** Warnings shown for some words. */
interface WordWarningsRepository {
    suspend fun fetchWordWarning(location: String?): ApiResponse<WordWarningResponse>
}
