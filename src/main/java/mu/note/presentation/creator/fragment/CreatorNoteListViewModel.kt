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
    val adapter = MutableLiveData<CreatorNoteListAdapter>()
    val pickupContentAdapter = MutableLiveData<PickupContentListAdapter>()
    val isRefreshing = MutableLiveData(false)
    val isEmpty = MutableLiveData(false)
    val isLoadingError = MutableLiveData(false)
    val isLoadCompleted = MutableLiveData(false)
    val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    val retryClickListener = MutableLiveData<View.OnClickListener>()

    fun updateNote(note: Note) {
        adapter.value?.updateNote(note)
    }
}
