package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.model.wordWarning.WordWarningResponse
import mu.note.net.NoteClient
import retrofit2.Response

/** Warnings shown for some words. Reached through [NoteClient] with this [context]. */
class WordWarningsRepositoryImpl(val context: Context) : WordWarningsRepository {
    /**
     * Passes [location] through, null included; any network failure throws to the caller.
     */
    override suspend fun fetchWordWarning(location: String?): ApiResponse<WordWarningResponse> =
        NoteClient.builder(context).fetchWordWarning(location)
}
