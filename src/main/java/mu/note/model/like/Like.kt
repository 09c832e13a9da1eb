/*
 * Wraps one user decoded from the JSON user field. The user may be null.
 */
package mu.note.model.like

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.model.creator.User

@JsonClass(generateAdapter = true)
data class Like(
    @Json(name = "user") val user: User?,
) : Serializable
