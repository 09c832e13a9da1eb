/*
 * Wraps the list of related users found under `related_users` in a response.
 */
package mu.note.model.creator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelationCreatorResponse(
    @Json(name = "related_users") val relationUserList: List<User>?,
)
