/*
 * Builds a JSON publish request for image, movie and sound notes and posts it through NoteClient.
 * Each create call starts from publishBody, adds the fields only its note type sends, turns the
 * object into a UTF-8 JSON RequestBody and posts it to that type's endpoint.
 */
package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.model.creator.User
import mu.note.model.magazine.Magazine
import mu.note.model.note.Note
import mu.note.net.NoteClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

/** Publishing image, movie and sound notes. Reached through [NoteClient] with this [context]. */
class EditorNotesRepositoryImpl(val context: Context) : EditorNotesRepository {
    /**
     * Only image notes send is_refund; put returns the same JSONObject, so the calls chain.
     */
    suspend fun createImageNote(note: Note, currentUser: User, isRefund: Boolean, magazines: List<Magazine>?): ApiResponse<Note> =
        NoteClient.builder(context).postImageNote(publishBody(note, currentUser, magazines).put("is_refund", isRefund).toString().toRequestBody(JSON))

    /**
     * JSONObject.put with a null value removes the key, so a null externalUrl leaves external_url
     * out.
     */
    suspend fun createMovieNote(note: Note, currentUser: User, magazines: List<Magazine>?): ApiResponse<Note> =
        NoteClient.builder(context).postMovieNote(publishBody(note, currentUser, magazines).put("external_url", note.externalUrl).toString().toRequestBody(JSON))

    suspend fun createSoundNote(note: Note, currentUser: User, magazines: List<Magazine>?): ApiResponse<Note> =
        NoteClient.builder(context).postSoundNote(publishBody(note, currentUser, magazines).toString().toRequestBody(JSON))

    /** The publish settings every note type shares: the draft's id, texts, price, hashtags, magazines and schedule. */
    private fun publishBody(note: Note, currentUser: User, magazines: List<Magazine>?): JSONObject = JSONObject().apply {
        put("id", note.id)
        put("user_id", currentUser.id)
        put("name", note.name)
        put("body", note.body)
        put("description", note.description)
        // A null price is sent as 0, so paid_flag is true only above 0: price 500 gives true,
        // price null or 0 gives false.
        put("price", note.price ?: 0)
        put("paid_flag", (note.price ?: 0) > 0)
        // Only tag names are sent; a null list yields an empty array, not a missing key.
        put("hashtags", JSONArray(note.hashTagNoteList.orEmpty().map { it.hashTag.name }))
        put("magazine_ids", JSONArray(magazines.orEmpty().map { it.id }))
        note.reservedPublishAt?.let { put("publish_at", it) }
    }

    private companion object {
        private val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
    }
}
