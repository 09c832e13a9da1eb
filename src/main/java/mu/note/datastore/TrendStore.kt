package mu.note.datastore

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class TrendStore(
    val canShowTrendAnnounce: Boolean = false,
    val trendAnnounceKey: String? = null,
    val trendAnnounceTitle: String? = null,
    val trendAnnounceLink: String? = null,
    val startAt: String? = null,
    val endAt: String? = null,
)
