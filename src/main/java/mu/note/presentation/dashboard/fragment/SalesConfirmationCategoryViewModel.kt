/*
 * Holds the state one sales tab binds to: whether its page is loading, and what pull-to-refresh
 * does.
 */
package mu.note.presentation.dashboard.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SalesConfirmationCategoryViewModel : ViewModel() {
    @JvmField val refreshing = MutableLiveData(false)
    @JvmField val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
}
