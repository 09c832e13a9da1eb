/*
 * Holds a trending hashtag with a required name, is Java-serializable, and acts as a
 * DiscoveryContentItem.
 */
package mu.note.model.hashTag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.model.note.Note
import mu.note.model.timeline.DiscoveryContentItem

/** トレンドのHashtag から渡されるObject */
@JsonClass(generateAdapter = true)
data class TrendHashTag(
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String?,
    @Json(name = "note") val note: Note?,
) : Serializable, DiscoveryContentItem {
    /**
     * Strips one leading "#": "#news" gives "news", and a name whose "#" comes later, such as
     * "a#b", is returned unchanged.
     */
    fun hashTagNameWithoutTag(): String =
        if (name.contains("#")) name.removePrefix("#")
        else name
}
