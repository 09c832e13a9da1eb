/*
 * Builds the JSON request body for reporting content. The class holds the target id, claim reason
 * and content kind, and createRequestBody combines them with the reporting user and message under
 * a single objection_claim key. Callers set the three fields before calling it, because the
 * defaults report note id 0 as porn.
 */
package mu.note.model.claimObjection

import java.io.Serializable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

class ClaimObjection() : Serializable {

    var noteId: Long = 0

    var claimType: ClaimObjectionConstants.Type = ClaimObjectionConstants.Type.PORN

    var contentType: ClaimObjectionConstants.ContentType = ClaimObjectionConstants.ContentType.NOTE

    @Throws(JSONException::class)
    fun createRequestBody(userId: Long, message: String): RequestBody {
        val objectionClaim = JSONObject().apply {
            // Both ids are sent as JSON strings rather than numbers; for example, userId 42
            // becomes "42".
            put(USER_ID, userId.toString())
            put(CONTENT_ID, noteId.toString())
            put(CONTENT_TYPE, contentType.type)
            put(CLAIM_TYPE, claimType.type)
            put(COMMENT, message)
        }
        val objection = JSONObject().apply {
            put(OBJECTION_CLAIM, objectionClaim)
        }
        return objection.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    companion object {
        const val USER_ID = "user_id"
        const val CONTENT_ID = "content_id"
        const val CONTENT_TYPE = "content_type"
        const val CLAIM_TYPE = "claim_type"
        const val COMMENT = "comment"
        const val OBJECTION_CLAIM = "objection_claim"
    }
}
