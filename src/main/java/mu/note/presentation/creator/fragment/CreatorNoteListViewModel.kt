/*
 * Holds the state a creator's note list layout binds to: the note adapter, the pickup adapter, the
 * loading flags, and the refresh and retry listeners.
 */
package mu.note.presentation.creator.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.adapter.creator.PickupContentListAdapter
import mu.note.adapter.noteList.CreatorNoteListAdapter
import mu.note.model.note.Note

// A creator's Home or tag tab: pinned and picked-up contents above the notes.
class CreatorNoteListViewModel : ViewModel() {
    @JvmField val adapter = MutableLiveData<CreatorNoteListAdapter>()
    @JvmField val pickupContentAdapter = MutableLiveData<PickupContentListAdapter>()
    @JvmField val isRefreshing = MutableLiveData(false)
    @JvmField val isEmpty = MutableLiveData(false)
    @JvmField val isLoadingError = MutableLiveData(false)
    val isLoadCompleted = MutableLiveData(false)
    @JvmField val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    @JvmField val retryClickListener = MutableLiveData<View.OnClickListener>()

    /**
     * Passes one changed note to the list adapter so its row is redrawn in place. It does nothing
     * before an adapter is set.
     */
    fun updateNote(note: Note) {
        adapter.value?.updateNote(note)
    }
}
