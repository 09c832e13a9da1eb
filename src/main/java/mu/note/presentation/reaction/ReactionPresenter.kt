/*
 * Implemented by ReactionPresenterImpl; the activity starts it, refreshes the Send item through it
 * and triggers saving.
 */
package mu.note.presentation.reaction

import mu.note.model.reaction.ReactionKind
import mu.note.tracking.EventTracker

interface ReactionPresenter {
    fun start(list: List<ReactionKind>, eventTracker: EventTracker)
    fun onSaveStepDone()
    fun updateSaveMenu()
    fun saveReaction()
    fun getReactionKind(servicePosition: Int): ReactionKind
}
