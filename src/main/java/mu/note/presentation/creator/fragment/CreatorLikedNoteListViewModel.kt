/*
 * Holds the Likes tab's binding state. The layout reads the @JvmField fields, while the timeline
 * closure goes through the getter aliases.
 */
package mu.note.presentation.creator.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.adapter.noteList.NoteListAdapter
import mu.note.model.note.Note

// A creator's Likes tab: the notes they liked, a page at a time (the binding reads the @JvmField names).
class CreatorLikedNoteListViewModel : ViewModel() {
    @JvmField val noteAdapter = MutableLiveData<NoteListAdapter>()
    @JvmField val emptyNoticeViewShow = MutableLiveData(false)
    @JvmField val loadingErrorViewShow = MutableLiveData(false)
    @JvmField val refreshing = MutableLiveData(false)
    @JvmField val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    @JvmField val emptyNoteClickListener = MutableLiveData<View.OnClickListener>()
    val isLoadMoreLoading = MutableLiveData(false)

    /**
     * These getters add no state: each returns one of the LiveData fields above, so a write
     * through an alias changes the field the layout reads.
     */
    val noteListAdapter get() = noteAdapter
    val dataEmptyRelay get() = loadingErrorViewShow
    val isRefreshing get() = refreshing
    val isLoadingError get() = emptyNoticeViewShow

    /**
     * Does nothing when no adapter is set.
     */
    fun updateNote(note: Note) {
        noteListAdapter.value?.updateNote(note)
    }
}
