/*
 * Holds the optional list of users read from the JSON "users" field.
 */
package mu.note.model.creator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatorListResponse(
    @Json(name ="users")
    val creatorList: List<User>?
)
