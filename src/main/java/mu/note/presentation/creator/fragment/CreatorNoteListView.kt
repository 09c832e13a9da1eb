/*
 * Marks a creator's note list screen and declares no members.
 */
package mu.note.presentation.creator.fragment

interface CreatorNoteListView
