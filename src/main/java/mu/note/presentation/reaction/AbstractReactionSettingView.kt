/*
 * What the reaction presenter calls on its screen: lay out the kinds and show messages.
 */
package mu.note.presentation.reaction

import mu.note.model.reaction.ReactionKind

interface AbstractReactionSettingView {
    fun setupReactionSettings(list: List<ReactionKind>)
    fun showMessage(message: Int)
    fun showErrorMessage(message: String)
}
