/*
 * Declares the publish presenter as a listener for the three adapters, plus back handling.
 */
package mu.note.presentation.editor.publish

import mu.note.adapter.editor.HashTagSelectionAdapter
import mu.note.adapter.editor.PublishContestAdapter
import mu.note.adapter.editor.PublishRecommendHashtagAdapter

interface NotePublishPresenter :
    PublishRecommendHashtagAdapter.PublishRecommendHashtagAdapterListener,
    PublishContestAdapter.PublishContestAdapterListener,
    HashTagSelectionAdapter.HashTagSelectionAdapterListener {
    /**
     * Both back and up in the activity call this.
     */
    fun onBackPressed()
}
