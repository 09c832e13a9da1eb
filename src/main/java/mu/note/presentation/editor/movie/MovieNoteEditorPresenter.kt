/*
 * Declares a type with no members of its own.
 */
package mu.note.presentation.editor.movie

interface MovieNoteEditorPresenter
