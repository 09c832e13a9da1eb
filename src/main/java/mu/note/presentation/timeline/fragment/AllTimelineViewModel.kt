/*
 * Holds the timeline screen's observable state as LiveData: loading, empty and refreshing flags,
 * the list adapter, an error builder, the selected note, content updates and the refresh and retry
 * listeners, all starting false, null or unset.
 */
package mu.note.presentation.timeline.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.adapter.timeline.AllTimelineAdapter
import mu.note.util.EndlessScrollLoadingBuilder

class AllTimelineViewModel : ViewModel() {

    @JvmField val isLoading = MutableLiveData(false)

    @JvmField val isEmpty = MutableLiveData(false)

    val isRefreshing = MutableLiveData(false)

    @JvmField val adapter = MutableLiveData<AllTimelineAdapter?>(null)
    /**
     * Same object as adapter, so a value set through either name reaches observers of both.
     */
    val notes: MutableLiveData<AllTimelineAdapter?> = adapter
    val errorMessage = MutableLiveData<EndlessScrollLoadingBuilder?>(null)

    val selectedNote = MutableLiveData<Any?>(null)

    val contentsUpdates = MutableLiveData<Any?>(null)

    @JvmField val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    @JvmField val retryListener = MutableLiveData<View.OnClickListener>()
}
