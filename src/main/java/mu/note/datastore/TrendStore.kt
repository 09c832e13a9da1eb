/*
 * Trend announcement settings stored as JSON. Every field has a default, so an empty object yields
 * canShowTrendAnnounce false and null strings.
 */
package mu.note.datastore

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class TrendStore(
    var canShowTrendAnnounce: Boolean = false,
    var trendAnnounceKey: String? = null,
    var trendAnnounceTitle: String? = null,
    var trendAnnounceLink: String? = null,
    var startAt: String? = null,
    var endAt: String? = null,
)
