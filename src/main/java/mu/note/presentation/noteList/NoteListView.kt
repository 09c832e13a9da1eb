/*
 * Marker interface for the reader note list screens; it declares no members.
 */
package mu.note.presentation.noteList

interface NoteListView
