/*
 * Turns the answer to a contest's terms into a hashtag change.
 */
package mu.note.presentation.editor.publish

import mu.note.model.hashTag.HashTag

// The contest's terms were answered: agreeing adds its hashtag.
internal class NotePublishPresenterImplOnContestSelectionChangedClosure(
    private val presenter: NotePublishPresenterImpl,
    private val hashTag: HashTag,
) : (Boolean) -> Unit {
    override fun invoke(agreed: Boolean) {
        // A hashtag without a name changes nothing, not even the contest's selection.
        val name = hashTag.name ?: return
        // Agreeing adds the hashtag; declining unticks the contest in its adapter.
        if (agreed) presenter.addHashTag(name, false)
        else presenter.viewModel.contestAdapter.value?.updateSelection(hashTag, false)
    }
}
