/*
 * Holds one MagazineSection under the JSON name section; the section itself may be null.
 */
package mu.note.model.magazine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MagazineSectionResponse(
    @Json(name = "section") val section: MagazineSection?,
) : Serializable
