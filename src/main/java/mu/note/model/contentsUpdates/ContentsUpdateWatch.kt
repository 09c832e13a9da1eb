/*
 * Holds a non-nullable type, id and update time, read from camelCase JSON keys.
 */
package mu.note.model.contentsUpdates

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentsUpdateWatch(
    val type: String,
    val id: Long,
    val updatedAt: String
)
