package mu.note.presentation.noteList

import mu.note.tracking.ActedArea

// Which of the reader's lists is shown; the trackers count them all as the reader's own lists.
enum class NoteListType {
    ARCHIVE,
    AVAILABLE,
    CATEGORY,
    FOLLOWING,
    LIKED,
    RECENTLY_WATCHED,
    RECOMMENDED;

    /**
     * Same area for every kind, so tracking does not tell the lists apart.
     */
    fun actedArea(): ActedArea = ActedArea.InterestNoteList
}
