/*
 * Holds an alert's title, message and buttons, all of them nullable.
 */
package mu.note.model.editor

data class NoteEditorAlertContent(
	val title: String?,
	val message: String?,
	val buttons: List<NoteEditorAlertButton>?,
)
