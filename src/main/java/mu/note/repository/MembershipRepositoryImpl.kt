/*
 * Implements MembershipRepository. The three read methods forward to a single client call.
 * setPermissions first builds a JSON request body from the permissions and then sends it through
 * NoteClient.builder(context).
 */
package mu.note.repository

import android.content.Context
import mu.note.model.api.ApiResponse
import mu.note.model.membership.MembershipPermission
import mu.note.model.membership.MembershipPermissionsResponse
import mu.note.net.NoteClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

/** Membership plans a note is open to. Reached through [NoteClient] with this [context]. */
class MembershipRepositoryImpl(val context: Context) : MembershipRepository {
    override suspend fun fetchMembershipPermissions(noteKey: String?): ApiResponse<List<MembershipPermissionsResponse>> =
        NoteClient.builder(context).fetchMembershipPermissions(noteKey)

    override suspend fun fetchPermission(noteKey: String?): ApiResponse<List<MembershipPermissionsResponse>> =
        NoteClient.builder(context).fetchMembershipPermissions(noteKey)

    override suspend fun getMembershipPermissions(noteKey: String?): ApiResponse<List<MembershipPermissionsResponse>> =
        NoteClient.builder(context).fetchMembershipPermissions(noteKey)

    override suspend fun setPermissions(noteKey: String, permissions: List<MembershipPermission>): ApiResponse<List<MembershipPermissionsResponse>> {
        val body = JSONObject().apply {
            put("note_key", noteKey)
            // Flattens the plan keys of all permissions into one array, in list order. For
            // example, permissions with keys [a, b] and [c] give [a, b, c], and duplicates are
            // kept.
            put("circle_plan_keys", JSONArray(permissions.flatMap { it.keys }))
            // kind is taken only from the first permission. On an empty list firstOrNull gives
            // null, and org.json's put with a null value removes the key, so the body then has no
            // kind field.
            put("kind", permissions.firstOrNull()?.kind)
        }.toString().toRequestBody(JSON)
        return NoteClient.builder(context).updateMembershipPermissions(body)
    }

    private companion object {
        private val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
    }
}
