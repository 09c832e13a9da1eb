package mu.note.presentation.noteList

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.adapter.noteList.NoteListAdapter
import mu.note.util.EndlessScrollLoadingBuilder

// One of the reader's note lists, read a page at a time.
class NoteListViewModel : ViewModel() {
    val adapter = MutableLiveData<NoteListAdapter>()
    val endlessScrollLoadingBuilder = MutableLiveData<EndlessScrollLoadingBuilder>()
    val refreshing = MutableLiveData(false)
    val emptyListVisibility = MutableLiveData(false)
    val loadingErrorVisibility = MutableLiveData(false)
    val onRefreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    val retryListener = MutableLiveData<View.OnClickListener>()
}
