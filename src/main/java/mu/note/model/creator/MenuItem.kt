/*
 * Describes one creator menu entry: name and kind must be present in JSON, enabled and hideable
 * fall back to false when absent, and rssFeeds may be null.
 */
package mu.note.model.creator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MenuItem(@Json(name = "name") val name: String,
                    @Json(name = "kind") val kind: String,
                    @Json(name = "enabled") val enabled: Boolean? = false,
                    @Json(name = "hideable") val hideable: Boolean = false,
                    @Json(name = "rss_feeds") val rssFeeds: List<RssFeed>?) :
        Serializable
