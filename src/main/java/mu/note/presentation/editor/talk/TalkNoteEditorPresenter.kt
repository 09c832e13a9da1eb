/*
 * Declares the talk editor presenter's two operations: a menu refresh and a picture upload that
 * runs only when needed.
 */
package mu.note.presentation.editor.talk

interface TalkNoteEditorPresenter {
    fun updateMenu()
    fun uploadPictureIfNeeded()
}
