/*
 * LiveData state of one reader note list: its adapter, endless scroll loader, refresh and retry
 * listeners, and the refreshing, empty-list and load-error flags, all starting false.
 */
package mu.note.presentation.noteList

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.adapter.noteList.NoteListAdapter
import mu.note.util.EndlessScrollLoadingBuilder

// One of the reader's note lists, read a page at a time.
class NoteListViewModel : ViewModel() {
    @JvmField val adapter = MutableLiveData<NoteListAdapter>()
    val endlessScrollLoadingBuilder = MutableLiveData<EndlessScrollLoadingBuilder>()
    @JvmField val refreshing = MutableLiveData(false)
    @JvmField val emptyListVisibility = MutableLiveData(false)
    @JvmField val loadingErrorVisibility = MutableLiveData(false)
    @JvmField val onRefreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    @JvmField val retryListener = MutableLiveData<View.OnClickListener>()
}
