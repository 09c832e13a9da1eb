/*
 * Holds one notification read from JSON, with all four fields optional, and reports whether its
 * type marks it as a magazine.
 */
package mu.note.model.note

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NotificationMessage(
    @Json(name = "linkTo") val linkTo: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "text") val text: String?,
    @Json(name = "priority") val priority: Int?,
) : Serializable {
    /**
     * The match is case-sensitive, and a null type gives false.
     */
    val isMagazine: Boolean
        get() = TYPE_MAGAZINE == type

    companion object {
        private const val TYPE_MAGAZINE = "Magazine"
    }
}
