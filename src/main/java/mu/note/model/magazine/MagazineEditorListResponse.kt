/*
 * A page of editor users decoded from JSON. Both the list and the last-page flag may be null or
 * missing.
 */
package mu.note.model.magazine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.model.creator.User

@JsonClass(generateAdapter = true)
data class MagazineEditorListResponse(
    @Json(name = "editors") val editorList: List<User>?,
    @Json(name = "is_last_page") val isLastPage: Boolean?,
) : Serializable
