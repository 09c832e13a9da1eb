/*
 * Drives a paged list of users: startRefresh reads the list type and target key from the view
 * model and starts a fetch on the main dispatcher with a per-type callback. The board-post and
 * comment fetch helpers pass users to that callback and send failures to handleError, while
 * handleResult applies a page of users to the adapter and the paging flags. init must run before
 * anything else. It stores the tracker, builds the adapter and the endless-scroll helper, wires
 * swipe-refresh and retry to reload page 1, and loads page 1.
 */
package mu.note.presentation.userList

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.adapter.UserListAdapter
import mu.note.model.creator.User
import mu.note.model.creator.UserListType
import mu.note.net.NoteClient
import mu.note.repository.BoardPostsRepository
import mu.note.repository.BoardPostsRepositoryImpl
import mu.note.repository.CommentsRepository
import mu.note.repository.CommentsRepositoryImpl
import mu.note.repository.ContentReviewsRepository
import mu.note.repository.MagazinesRepository
import mu.note.repository.NotesRepository
import mu.note.repository.UsersRepository
import mu.note.tracking.EventTracker
import mu.note.util.EndlessScrollLoadingBuilder
import mu.note.util.SnackBarExecutor

/**
 * The comment and board-post fetches cast their repositories to the Impl classes to reach a
 * context. With any other implementation the cast throws inside the fetch's try, and handleError
 * reports it like any other failure.
 */
class UserListPresenterImpl(
    val view: UserListView,
    val viewModel: UserListViewModel,
    internal val usersRepository: UsersRepository,
    internal val notesRepository: NotesRepository,
    internal val magazinesRepository: MagazinesRepository,
    internal val commentsRepository: CommentsRepository,
    internal val boardPostsRepository: BoardPostsRepository,
    internal val contentReviewsRepository: ContentReviewsRepository,
) : UserListPresenter {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Assigned only in init, so reading it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventTracker: EventTracker

    /**
     * Page 1 is a full reload: it resets the endless-scroll state and shows the refresh spinner.
     * Any other page is a load-more and leaves both untouched. Error and empty views are hidden
     * before every fetch.
     */
    override fun startRefresh(pageNumber: Int): Unit = with(viewModel) {
        currentPage.value = pageNumber
        if (pageNumber == 1) {
            endlessScrollLoadingBuilder.value?.reset()
            isRefreshing.value = true
        }
        errorVisible.value = false
        emptyVisible.value = false
        // With no list type set, the method returns here. The flags set above stay as they are and
        // no fetch or callback runs.
        when (userListType.value ?: return) {
            UserListType.FOLLOWINGS -> {
                val callback = UserListPresenterImplStartRefreshClosure(this@UserListPresenterImpl, pageNumber)
                val creatorId = user.value?.key
                // A missing or empty creator key sends the callback no users and "last page"
                // without any request. The other keyed branches below follow the same pattern.
                if (creatorId.isNullOrEmpty()) {
                    callback(null, true)
                } else {
                    CoroutineScope(Dispatchers.Main).launch(
                        block = UserListPresenterImplFetchFollowingClosure(
                            this@UserListPresenterImpl, creatorId, pageNumber, callback
                        )
                    )
                }
            }
            UserListType.CREATOR_FOLLOWERS -> {
                val callback = UserListPresenterImplStartRefreshClosure4(this@UserListPresenterImpl, pageNumber)
                val creatorId = user.value?.key
                if (creatorId.isNullOrEmpty()) {
                    callback(null, true)
                } else {
                    CoroutineScope(Dispatchers.Main).launch(
                        block = UserListPresenterImplFetchCreatorFollowerClosure(
                            this@UserListPresenterImpl, creatorId, pageNumber, callback
                        )
                    )
                }
            }
            UserListType.NOTE_LIKE -> {
                val callback = UserListPresenterImplStartRefreshClosure2(this@UserListPresenterImpl, pageNumber)
                val noteKey = targetNoteKey.value
                if (noteKey.isNullOrEmpty()) {
                    callback(null, true)
                } else {
                    CoroutineScope(Dispatchers.Main).launch(
                        block = UserListPresenterImplFetchNoteLikeClosure(
                            this@UserListPresenterImpl, noteKey, pageNumber, callback
                        )
                    )
                }
            }
            UserListType.COMMENT_LIKE -> {
                val callback = UserListPresenterImplStartRefreshClosure3(this@UserListPresenterImpl, pageNumber)
                val commentKey = comment.value?.key
                if (commentKey.isNullOrEmpty()) {
                    callback(null, true)
                } else {
                    fetchCommentLike(commentKey, pageNumber, callback)
                }
            }
            UserListType.BOARD_POST_LIKE -> {
                val callback = UserListPresenterImplStartRefreshClosure7(this@UserListPresenterImpl, pageNumber)
                val postKey = boardPost.value?.key
                if (postKey.isNullOrEmpty()) {
                    callback(null, true)
                } else {
                    fetchBoardPostLike(postKey, pageNumber, callback)
                }
            }
            UserListType.MAGAZINE_EDITORS -> {
                val callback = UserListPresenterImplStartRefreshClosure5(this@UserListPresenterImpl, pageNumber)
                val magazineKey = magazine.value?.key
                if (magazineKey.isNullOrEmpty()) {
                    callback(null, true)
                } else {
                    CoroutineScope(Dispatchers.Main).launch(
                        block = UserListPresenterImplFetchMagazineEditorClosure(
                            this@UserListPresenterImpl, magazineKey, pageNumber, callback
                        )
                    )
                }
            }
            UserListType.NOTE_CONTENT_REVIEWS -> {
                val callback = UserListPresenterImplStartRefreshClosure6(this@UserListPresenterImpl, pageNumber)
                // -1 marks a missing note id, whether the value is null or actually -1.
                val noteId = targetNoteId.value ?: -1L
                if (noteId == -1L) {
                    callback(null, true)
                } else {
                    CoroutineScope(Dispatchers.Main).launch(
                        block = UserListPresenterImplFetchNoteContentReviewClosure(
                            this@UserListPresenterImpl, noteId, pageNumber, callback
                        )
                    )
                }
            }
            // Needs no target key, and the fetch closure gets no page number; only the callback
            // sees pageNumber.
            UserListType.RECOMMEND_CREATOR -> {
                val callback = UserListPresenterImplStartRefreshClosure8(this@UserListPresenterImpl, pageNumber)
                CoroutineScope(Dispatchers.Main).launch(
                    block = UserListPresenterImplFetchRecommendCreatorClosure(this@UserListPresenterImpl, callback)
                )
            }
            else -> Unit
        }
    }

    /**
     * Fetches one page of likers for a board post and passes the users to the callback, or hands
     * any Throwable to handleError with the same page.
     */
    private fun fetchBoardPostLike(
        boardPostKey: String,
        page: Int,
        callback: (List<User>?, Boolean) -> Unit,
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = NoteClient.builder((boardPostsRepository as BoardPostsRepositoryImpl).context)
                    .fetchBoardPostLikeList(boardPostKey, page)
                // A response without isLastPage counts as the last page, so paging stops instead
                // of requesting pages that may not exist.
                val isLastPage = response.isLastPage ?: true
                // 退会済みユーザーは除外する
                val userList = response.data?.likeList
                    ?.mapNotNull { it.user }
                    ?.filter { it.withdrawal != true }
                // Because withdrawn users are filtered out, a page can arrive with fewer users
                // than the server sent, or with none at all.
                callback(userList, isLastPage)
            } catch (e: Throwable) {
                handleError(page, e)
            }
        }
    }

    /**
     * Same flow as fetchBoardPostLike but for comment likers: a null isLastPage ends paging,
     * withdrawn users are dropped, and errors go to handleError.
     */
    private fun fetchCommentLike(
        key: String,
        page: Int,
        callback: (List<User>?, Boolean) -> Unit,
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = NoteClient.builder((commentsRepository as CommentsRepositoryImpl).context)
                    .fetchCommentLikeList(key, page)
                val isLastPage = response.isLastPage ?: true
                // 退会済みユーザーは除外する
                val userList = response.data?.likeList
                    ?.mapNotNull { it.user }
                    ?.filter { it.withdrawal != true }
                callback(userList, isLastPage)
            } catch (e: Throwable) {
                handleError(page, e)
            }
        }
    }

    /**
     * On page 1 the error view appears only when the adapter is empty, so a failed refresh keeps
     * users already shown, and the spinner stops. On later pages only the loading footer is
     * removed. A snackbar appears only when describeError returns a message.
     */
    internal fun handleError(pageNumber: Int, e: Throwable): Unit = with(viewModel) {
        if (pageNumber == 1) {
            if (adapter.value?.items?.isEmpty() == true) {
                errorVisible.value = true
            }
            isRefreshing.value = false
        } else {
            adapter.value?.hideLoading()
        }
        val activity = view as UserListActivity
        val message = activity.messageGenerator.describeError(e) ?: return
        SnackBarExecutor.show(activity.binding.root, message)
    }

    /**
     * Page 1 replaces the adapter contents and later pages append to them. For example, page 2
     * with isLastPage false appends its users, sets canLoadMore to true and sets nextPage to 3.
     * Page 1 with a null or empty list clears the adapter and shows the empty view instead.
     */
    internal fun handleResult(pageNumber: Int, userList: List<User>?, isLastPage: Boolean): Unit
        = with(viewModel) {
        // 初回で取得件数0の場合はEmptyにする
        if (pageNumber == 1 && userList.isNullOrEmpty()) {
            isRefreshing.value = false
            adapter.value?.clear()
            emptyVisible.value = true
            return
        }

        emptyVisible.value = false
        if (pageNumber == 1) {
            isRefreshing.value = false
            adapter.value?.clear()
            // On page 1 the early return above guarantees the list is non-null here.
            adapter.value?.addAll(userList!!)
        } else {
            adapter.value?.addAll(userList!!)
        }

        // Removes the loading footer that onLoadMore shows before requesting a later page.
        adapter.value?.hideLoading()
        // canLoadMore gates onLoadMore, so after the last page, scrolling starts no further
        // requests.
        canLoadMore.apply {
            if (isLastPage) {
                value = false
            } else {
                value = true
                nextPage.value = pageNumber + 1
            }
        }
    }

    /**
     * The adapter must be stored in the view model before startRefresh runs, because handleResult
     * and handleError read it from there.
     */
    override fun init(eventTracker: EventTracker) {
        this.eventTracker = eventTracker
        val activity = view as UserListActivity
        val adapter = UserListAdapter(UserListPresenterInitListener(this))
        viewModel.adapter.value = adapter
        viewModel.endlessScrollLoadingBuilder.value = EndlessScrollLoadingBuilder(
            activity.binding.recyclerView, activity, adapter,
            object : EndlessScrollLoadingBuilder.EndlessScrollLoadingListener {
                override fun onLoadMore() {
                    // Requests the stored nextPage and falls back to page 1 if none has been set
                    // yet.
                    if (viewModel.canLoadMore.value == true) {
                        adapter.showLoading()
                        startRefresh(viewModel.nextPage.value ?: 1)
                    }
                }
            }
        )
        // Swipe-to-refresh and the retry button both restart from page 1, which resets paging and
        // replaces the list.
        viewModel.refreshListener.value = SwipeRefreshLayout.OnRefreshListener { startRefresh(1) }
        viewModel.retryListener.value = View.OnClickListener { startRefresh(1) }
        // Initial load, run once init has wired everything.
        startRefresh(1)
    }
}
