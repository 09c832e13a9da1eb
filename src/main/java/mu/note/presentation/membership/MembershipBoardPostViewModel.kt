/*
 * The refresh state and swipe listener for the board post layout; the activity sets both.
 */
package mu.note.presentation.membership

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class MembershipBoardPostViewModel : ViewModel() {
    @JvmField val refreshing = MutableLiveData(false)
    @JvmField val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
}
