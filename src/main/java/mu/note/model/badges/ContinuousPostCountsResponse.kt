/*
 * Declares the response that reports whether notes were ever published and continuous posting
 * exists, plus count data for daily, weekly and monthly periods.
 */
package mu.note.model.badges

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContinuousPostCountsResponse(
    @Json(name = "has_ever_published_note") val hasEverPublishedNote: Boolean,
    @Json(name = "continuous_post_exists") val continuousPostExists: Boolean,
    @Json(name = "daily") val daily: ContinuousPostCountsData,
    @Json(name = "weekly") val weekly: ContinuousPostCountsData,
    @Json(name = "monthly") val monthly: ContinuousPostCountsData,
)
