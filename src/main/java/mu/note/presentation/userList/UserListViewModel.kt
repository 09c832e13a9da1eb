/*
 * Holds the user list screen's state as LiveData: the content the list belongs to, as read from
 * the intent, then the adapter and paging counters, and the refresh, error and empty flags with
 * their listeners. currentPage and nextPage start at 1 and canLoadMore starts false, so no further
 * page loads until something turns it on.
 */
package mu.note.presentation.userList

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.adapter.UserListAdapter
import mu.note.model.comment.Comment
import mu.note.model.creator.User
import mu.note.model.creator.UserListType
import mu.note.model.magazine.Magazine
import mu.note.model.membership.BoardPost
import mu.note.util.EndlessScrollLoadingBuilder

// A list of users of one kind (followings, followers, likers of a note, comment or post, editors, reviewers,
// recommended creators), read a page at a time.
class UserListViewModel : ViewModel() {
    val userListType = MutableLiveData<UserListType>()
    val user = MutableLiveData<User>()
    val targetNoteKey = MutableLiveData<String>()
    /**
     * Set only from a Note extra, so it stays null when the screen was opened with a note key
     * alone.
     */
    val targetNoteId = MutableLiveData<Long>()
    val comment = MutableLiveData<Comment>()
    val boardPost = MutableLiveData<BoardPost>()
    val magazine = MutableLiveData<Magazine>()
    /**
     * The intent's referrer string, or null when the intent has none.
     */
    val referrer = MutableLiveData<String>()
    @JvmField val adapter = MutableLiveData<UserListAdapter>()
    val endlessScrollLoadingBuilder = MutableLiveData<EndlessScrollLoadingBuilder>()
    val currentPage = MutableLiveData(1)
    val nextPage = MutableLiveData(1)
    val canLoadMore = MutableLiveData(false)
    @JvmField val isRefreshing = MutableLiveData(false)
    @JvmField val errorVisible = MutableLiveData(false)
    @JvmField val emptyVisible = MutableLiveData(false)
    @JvmField val refreshListener = MutableLiveData<SwipeRefreshLayout.OnRefreshListener>()
    @JvmField val retryListener = MutableLiveData<View.OnClickListener>()
}
