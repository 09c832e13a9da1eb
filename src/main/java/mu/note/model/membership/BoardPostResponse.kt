/*
 * Holds an optional title and an optional NotePicture list, which come from the JSON fields
 * "title" and "pictures".
 */
package mu.note.model.membership

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mu.note.model.note.NotePicture

@JsonClass(generateAdapter = true)
data class BoardPostResponse(
    @Json(name = "title") val title: String?,
    @Json(name = "pictures") val pictureList: List<NotePicture>?
)
