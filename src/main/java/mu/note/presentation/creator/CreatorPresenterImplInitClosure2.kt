/*
 * Listener that ignores the note it gets, null included, and only asks the presenter to recheck
 * custom menus.
 */
package mu.note.presentation.creator

import mu.note.model.note.Note

internal class CreatorPresenterImplInitClosure2(
    private val presenter: CreatorPresenterImpl
) : (Note?) -> Unit {

    override fun invoke(note: Note?) {
        presenter.onCustomMenuChangeCaught()
    }
}
