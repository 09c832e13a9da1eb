/*
 * Logs a view event for each timeline row the scroll listener reports as visible. Loading and
 * header rows are skipped. A recommended note is logged under a separate kind, and a record is
 * sent through Puree only when one could be built.
 */
package mu.note.presentation.timeline.fragment

import com.cookpad.puree.Puree

import mu.note.adapter.ItemViewType
import mu.note.adapter.timeline.FollowTimelineAdapter
import mu.note.model.note.Note
import mu.note.tracking.ActionLogKind
import mu.note.tracking.ActionLogRecordContents
import mu.note.tracking.PureeActionLogRecord
import mu.note.widget.scrollListener.RecyclerVisibleCalculationScrollListener

import timber.log.Timber

class FollowTimelineFragmentSetupViewClosure(
    val adapter: FollowTimelineAdapter
) : RecyclerVisibleCalculationScrollListener.OnVisibleCalculationListener {

    override fun onVisible(position: Int) {
        Timber.d("onVisibility : $position")

        if (adapter.isLoadingPosition(position)) {
            Timber.d("ItemViewType is ITEM_VIEW_TYPE_LOADING.")
            return
        }
        if (adapter.getItemViewType(position) == ItemViewType.HEADER_TIMELINE_CONTENT.value) {
            Timber.d("ItemViewType is additional content category.")
            return
        }
        // A null item at this position ends the call without logging.
        val note = (adapter.getItem(position) as Note?) ?: return

        val kind = if (note.isRecommend) {
            ActionLogKind.RECOMMEND_NOTE_IN_TIMELINE
        } else {
            ActionLogKind.TIMELINE
        }

        // The same kind tags both the contents and the record, and a null result sends nothing.
        ActionLogRecordContents.createNoteContents(
            note,
            kind,
            position,
            null
        )?.let {
            Puree.send(PureeActionLogRecord.create(kind, it))
        }
    }
}
