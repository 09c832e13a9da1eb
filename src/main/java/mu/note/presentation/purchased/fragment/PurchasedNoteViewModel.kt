package mu.note.presentation.purchased.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.adapter.noteList.NoteListAdapter
import mu.note.presentation.noteList.NoteListType
import mu.note.util.EndlessScrollLoadingBuilder

// The notes the reader bought, a page at a time.
class PurchasedNoteViewModel : ViewModel() {
    val noteListAdapter = MutableLiveData<NoteListAdapter>()
    val endlessScrollBuilder = MutableLiveData<EndlessScrollLoadingBuilder>()
    val noteListType = MutableLiveData<NoteListType>()
    val referrer = MutableLiveData<String>()
    val refreshing = MutableLiveData(false)
    val empty = MutableLiveData(false)
    val error = MutableLiveData(false)
    val isEndReached = MutableLiveData(false)
    val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    val clickReload = MutableLiveData<View.OnClickListener>()
}
