/*
 * Holds one page of page-view statistics decoded from JSON: optional date-range strings, per-note
 * stats, totals and a filter name. Keys missing from the payload fall back to the defaults
 * declared here, which PVResponseJsonAdapter honours.
 */
package mu.note.model.stats

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PVResponse(
    @Json(name = "start_date_str") val startDateStr: String?,
    @Json(name = "start_date") val startDate: String?,
    @Json(name = "end_date_str") val endDateStr: String?,
    @Json(name = "end_date") val endDate: String?,
    @Json(name = "last_page") val isLastPage: Boolean = true,
    @Json(name = "note_stats") val noteStats: List<NoteStats> = listOf(),
    @Json(name = "total_pv") val totalPV: Int = 0,
    @Json(name = "total_like") val totalLike: Int = 0,
    @Json(name = "total_comment") val totalComment: Int = 0,
    @Json(name = "filter") val filter: String = FILTER_TYPE_ALL,
    @Json(name = "last_calculate_at") val lastCalculateAt: String?,
) {
    /**
     * Known values for filter; a missing filter key yields FILTER_TYPE_ALL.
     */
    companion object {
        const val FILTER_TYPE_YEARLY = "yearly"
        const val FILTER_TYPE_MONTHLY = "monthly"
        const val FILTER_TYPE_WEEKLY = "weekly"
        const val FILTER_TYPE_ALL = "all"
    }
}
