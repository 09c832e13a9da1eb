/*
 * Declares no members; it only names the note results view type.
 */
package mu.note.presentation.search.fragment

interface NoteSearchResultView
