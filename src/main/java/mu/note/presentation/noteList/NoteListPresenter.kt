/*
 * Started from onCreate with an event tracker and the list type.
 */
package mu.note.presentation.noteList

import mu.note.tracking.EventTracker

interface NoteListPresenter {
    fun init(eventTracker: EventTracker, noteListType: NoteListType)
}
