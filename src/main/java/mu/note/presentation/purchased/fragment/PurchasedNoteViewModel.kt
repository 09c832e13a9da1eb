/*
 * Holds the bought-notes list state. The fragment sets the adapter, scroll loader, list type,
 * referrer and the refresh and reload listeners. The refreshing, empty, error and isEndReached
 * flags all start false.
 */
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
    @JvmField val noteListAdapter = MutableLiveData<NoteListAdapter>()
    val endlessScrollBuilder = MutableLiveData<EndlessScrollLoadingBuilder>()
    val noteListType = MutableLiveData<NoteListType>()
    val referrer = MutableLiveData<String>()
    @JvmField val refreshing = MutableLiveData(false)
    @JvmField val empty = MutableLiveData(false)
    @JvmField val error = MutableLiveData(false)
    val isEndReached = MutableLiveData(false)
    @JvmField val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    @JvmField val clickReload = MutableLiveData<View.OnClickListener>()
}
