/*
 * When invoked, reports through the presenter's event tracker that the given note was seen as a
 * recommended note.
 */
package mu.note.presentation.discovery.fragment

import mu.note.model.note.Note
import mu.note.model.timeline.DiscoveryType

internal class DiscoveryPresenterImplSendRecommendNoteImpressionClosure(
    private val presenter: DiscoveryPresenterImpl,
    private val note: Note,
) : () -> Unit {
    override fun invoke() {
        presenter.eventTracker.trackDiscoverImpression(DiscoveryType.RECOMMEND_NOTE, note)
    }
}
