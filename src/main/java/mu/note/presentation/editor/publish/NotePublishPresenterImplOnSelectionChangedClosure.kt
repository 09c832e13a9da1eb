/*
 * Reacts to a hashtag toggle: selecting it adds the tag by name, which is skipped when the name is
 * null, and deselecting it removes the tag object.
 */
package mu.note.presentation.editor.publish

import mu.note.model.hashTag.HashTag

internal class NotePublishPresenterImplOnSelectionChangedClosure(
    private val presenter: NotePublishPresenterImpl,
    private val hashTag: HashTag
) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        if (isSelected) {
            val hashTagName = hashTag.name
            if (hashTagName != null) presenter.addHashTag(hashTagName, false)
        } else {
            presenter.removeHashTag(hashTag)
        }
    }
}
