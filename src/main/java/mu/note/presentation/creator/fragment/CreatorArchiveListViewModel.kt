package mu.note.presentation.creator.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.recyclerview.CreatorArchiveAdapter

// A creator's Archives tab: their notes counted by month.
class CreatorArchiveListViewModel : ViewModel() {
    val noteAdapter = MutableLiveData<CreatorArchiveAdapter>()
    val refreshing = MutableLiveData(false)
    val emptyNoticeViewShow = MutableLiveData(false)
    val loadingErrorViewShow = MutableLiveData(false)
    val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    val emptyNoteClickListener = MutableLiveData<View.OnClickListener>()
}
