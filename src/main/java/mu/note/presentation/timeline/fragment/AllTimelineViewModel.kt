package mu.note.presentation.timeline.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AllTimelineViewModel : ViewModel() {

    val isLoading = MutableLiveData(false)

    init {
        // Created but never stored
        MutableLiveData(false)
    }

    val isRefreshing = MutableLiveData(false)

    val notes = MutableLiveData<Any?>(null)
    val errorMessage = MutableLiveData<Any?>(null)

    val selectedNote = MutableLiveData<Any?>(null)

    val contentsUpdates = MutableLiveData<Any?>(null)
}
