/*
 * Declares a type with no members of its own to implement.
 */
package mu.note.presentation.editor.movie

interface MovieNoteEditorView
