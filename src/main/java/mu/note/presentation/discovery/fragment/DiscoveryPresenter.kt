/*
 * Describes what the discovery presenter must do: handle the adapter's callbacks and report
 * impressions for reviewed notes, recommended notes and top articles, each given the note and its
 * list position.
 */
package mu.note.presentation.discovery.fragment

import mu.note.adapter.timeline.DiscoveryAdapter
import mu.note.model.note.Note

interface DiscoveryPresenter : DiscoveryAdapter.DiscoveryAdapterListener {
    fun sendUserReviewedNoteImpression(note: Note, position: Int)

    fun sendRecommendNoteImpression(note: Note, position: Int)

    fun sendTopArticleImpression(note: Note, position: Int)
}
