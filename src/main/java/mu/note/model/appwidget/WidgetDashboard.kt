/*
 * Holds the dashboard totals and per-note counts in a Serializable form built from a PVResponse.
 */
package mu.note.model.appwidget

import java.io.Serializable

import mu.note.model.stats.PVResponse

data class WidgetDashboard(
    val noteStats: List<WidgetDashboardNote>,
    val totalPV: Int,
    val totalLike: Int,
    val totalComment: Int,
    val lastCalculateAt: String?
) : Serializable {
    companion object {
        /**
         * Copies the totals as they are and converts each note stat in the same order.
         */
        fun convert(pv: PVResponse) =
            WidgetDashboard(pv.noteStats.map { WidgetDashboardNote.convert(it) }, pv.totalPV, pv.totalLike, pv.totalComment, pv.lastCalculateAt)
    }
}
