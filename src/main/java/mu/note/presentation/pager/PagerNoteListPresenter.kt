/*
 * Events the note list sends its presenter: adapter callbacks, endless-scroll loading, a note tap
 * by sticky-header position, and retry.
 */
package mu.note.presentation.pager

import mu.note.adapter.noteList.InterestNoteListAdapter
import mu.note.util.EndlessScrollLoadingBuilder

interface PagerNoteListPresenter : InterestNoteListAdapter.InterestNoteListAdapterCallback,
    EndlessScrollLoadingBuilder.EndlessScrollLoadingListener {
    fun onNoteClicked(stickyHeaderPosition: Int)

    fun onRetry()
}
