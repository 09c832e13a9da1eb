/*
 * Wraps an optional Reaction that Moshi reads from the JSON key extra_fields.
 */
package mu.note.model.note

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.model.reaction.Reaction

@JsonClass(generateAdapter = true)
data class NoteLikeResponse(
    @Json(name = "extra_fields") val reaction: Reaction?,
) : Serializable
