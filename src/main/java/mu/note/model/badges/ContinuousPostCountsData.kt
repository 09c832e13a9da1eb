package mu.note.model.badges

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Post count and end time for one continuous-post period.
 */
@JsonClass(generateAdapter = true)
data class ContinuousPostCountsData(
    @Json(name = "count") val count: Int?,
    @Json(name = "end_time") val endTime: String?,
)
