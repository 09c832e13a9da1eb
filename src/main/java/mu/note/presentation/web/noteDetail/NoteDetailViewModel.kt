package mu.note.presentation.web.noteDetail

import android.view.ViewTreeObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.widget.web.NoteDetailWebView

// The note page: loading state, pull to refresh (only at the page top) and whether a stock photo was blocked.
class NoteDetailViewModel : ViewModel() {
    val isLoading = MutableLiveData(false)
    /**
     * Drives the swipe spinner, apart from isLoading.
     */
    @JvmField val refreshing = MutableLiveData(false)
    /**
     * The scroll listeners toggle this, so a pull starts a refresh only at the page top.
     */
    @JvmField val refreshEnabled = MutableLiveData(true)
    @JvmField val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    /**
     * Two scroll sources: the view tree and the note's web view.
     */
    val scrollChangedListener = MutableLiveData<ViewTreeObserver.OnScrollChangedListener>()
    val webViewScrollChangedListener = MutableLiveData<NoteDetailWebView.OnScrollChangedListener>()
    val stockPhotoBlocked = MutableLiveData(false)
}
