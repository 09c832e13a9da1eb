/*
 * Logs a trend hashtag impression when a row becomes visible. It reads the PagerTrendPickup at the
 * position fixed at construction and sends a TREND_HASH_TAG_IMP record through Puree.
 */
package mu.note.adapter.timeline

import com.cookpad.puree.Puree

import mu.note.model.hashTag.PagerTrendPickup
import mu.note.tracking.ActionLogKind
import mu.note.tracking.ActionLogRecordContents
import mu.note.tracking.PureeActionLogRecord
import mu.note.widget.scrollListener.RecyclerVisibleCalculationScrollListener

import timber.log.Timber

class AllTimelineAdapterOnBindItemViewHolderImpressionListenerClosure(
    val trendAdapter: TrendHashTagHorizonAdapter,
    val position: Int,
    val timelineAdapter: AllTimelineAdapter
) : RecyclerVisibleCalculationScrollListener.OnVisibleCalculationListener {

    override fun onVisible(i: Int) {
        Timber.d("TrendHashTag onVisibility : $i")
        // The reported i is only logged. If no item exists at position, nothing is sent, and a
        // null name is sent as an empty string.
        val trendHashTag = trendAdapter.getItemOrNull(position) as PagerTrendPickup? ?: return
        Puree.send(
            PureeActionLogRecord.create(
                ActionLogKind.TREND_HASH_TAG_IMP,
                ActionLogRecordContents.TrendHashTagContents(trendHashTag.name ?: "", position, null)
            )
        )
    }
}
