/*
 * The flags and listeners the note list layout binds to, plus the adapter that
 * MagazineNoteListFragment creates.
 */
package mu.note.presentation.magazine.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.adapter.noteList.CreatorNoteListAdapter
import mu.note.model.note.Note

// The notes of one magazine tab.
class MagazineNoteListViewModel : ViewModel() {
    @JvmField val adapter = MutableLiveData<CreatorNoteListAdapter>()
    @JvmField val refreshing = MutableLiveData(false)
    @JvmField val emptyVisible = MutableLiveData(false)
    @JvmField val listEndVisible = MutableLiveData(false)
    @JvmField val isFetching = MutableLiveData(false)
    @JvmField val isEmpty = MutableLiveData(false)
    @JvmField val failToLoad = MutableLiveData(false)
    /**
     * The fragment sets both listeners to rerun the presenter's init closure.
     */
    @JvmField val reloadClickListener = MutableLiveData<View.OnClickListener>()
    @JvmField val swipeRefreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()

    /**
     * Does nothing until the fragment has set an adapter.
     */
    fun removeNote(note: Note) {
        adapter.value?.removeNote(note)
    }
}
