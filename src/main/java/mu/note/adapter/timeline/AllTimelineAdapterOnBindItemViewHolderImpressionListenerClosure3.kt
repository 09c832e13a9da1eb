/*
 * Turns a visibility callback from a vertical timeline section into a note action log. It passes
 * the section type, the note at visible index i, the section's row position and its label to the
 * timeline adapter's callback.
 */
package mu.note.adapter.timeline

import mu.note.model.note.Note
import mu.note.model.timeline.AllTimelineContentSection
import mu.note.widget.scrollListener.RecyclerVisibleCalculationScrollListener

import timber.log.Timber

class AllTimelineAdapterOnBindItemViewHolderImpressionListenerClosure3(
        val section: AllTimelineContentSection,
        val verticalAdapter: TimelineVerticalAdapter,
        val timelineAdapter: AllTimelineAdapter,
        val position: Int
) : RecyclerVisibleCalculationScrollListener.OnVisibleCalculationListener {

    override fun onVisible(i: Int) {
        Timber.d("onVisibility : $i")
        val type = section.sectionType ?: return
        val note = verticalAdapter.getItemOrNull(i) as Note? ?: return
        // Arguments are evaluated left to right, so a null contents returns before
        // logTimelineNoteAction runs. A null section type or a missing note also skips logging.
        timelineAdapter.callback.logTimelineNoteAction(type, note, position, i, section.labelName, section.contents ?: return)
    }
}
