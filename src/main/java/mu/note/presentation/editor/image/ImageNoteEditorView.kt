/*
 * Marks the image note editor screen and declares no members.
 */
package mu.note.presentation.editor.image

interface ImageNoteEditorView
