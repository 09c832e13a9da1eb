/*
 * Holds a node type and its child hast nodes; HastElement stores one of these under its "content"
 * key.
 */
package mu.note.model.wordWarning

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HastParent(
    @Json(name = "type")
    val type: String?,
    @Json(name = "children")
    val children: List<HastElement>?
)
