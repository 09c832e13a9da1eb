/*
 * Wraps one NoteDraft under draft; null when that name is absent or null.
 */
package mu.note.model.note

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NoteDraftData(
    @Json(name = "draft") val draft: NoteDraft?,
) : Serializable
