/*
 * Holds one Twitter status read from JSON; the annotation makes Moshi build
 * TwitterStatusJsonAdapter, and only html_for_embed may be null.
 */
package mu.note.model.note

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TwitterStatus(
    @Json(name = "key")
    val key: String,
    @Json(name = "url")
    val url: String,
    @Json(name = "status_id")
    val statusId: String,
    @Json(name = "status_text")
    val statusText: String,
    @Json(name = "html_for_embed")
    val htmlForEmbed: String?
) : Serializable
