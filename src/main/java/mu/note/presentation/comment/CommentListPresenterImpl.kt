/*
 * Drives a screen that lists a note's comments: it loads the note, pages through its comments, and
 * handles liking, posting, editing and deleting them. init must run first, because it builds the
 * adapter, wires the input listeners, subscribes to the global like and unlike relays, and
 * launches the note fetch. That fetch's callback sets the creator key and the input hint. State is
 * kept in the view model (note, adapter, last comment id, loading and input flags), which every
 * handler reads or writes. Network calls run in coroutines on the main dispatcher and report back
 * through callbacks or closure classes.
 */
package mu.note.presentation.comment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.adapter.comment.CommentListAdapter
import mu.note.model.comment.Comment
import mu.note.model.comment.CommentResponse
import mu.note.model.creator.User
import mu.note.model.login.RegisterFrom
import mu.note.model.login.RegisterFromType
import mu.note.model.note.Note
import mu.note.model.popup.ReactionPopupContent
import mu.note.net.NoteClient
import mu.note.notification.GlobalRelay
import mu.note.presentation.bottomSheet.fragment.LoginSuggestionBottomSheetDialogFragment
import mu.note.presentation.creator.CreatorActivity
import mu.note.repository.CommentsRepository
import mu.note.repository.CommentsRepositoryImpl
import mu.note.repository.NotesRepository
import mu.note.repository.NotesRepositoryImpl
import mu.note.service.AccountService
import mu.note.tracking.EventTracker
import mu.note.util.AlertDialogExecutor
import mu.note.util.MessageGenerator
import mu.note.util.ReactionPopupExecutor
import mu.note.widget.popup.ReactionPopupWindow

/**
 * comment/presentationのPresenter
 */
class CommentListPresenterImpl(
    view: CommentListActivity,
    val viewModel: CommentListViewModel,
    notesRepository: NotesRepositoryImpl,
    commentsRepository: CommentsRepositoryImpl,
    val messageGenerator: MessageGenerator
) :
    CommentListPresenter, CommentListAdapter.CommentListAdapterListener {
    /**
     * Stops onLoadMore from starting a second page fetch while one is running. It is only set to
     * true here, so if nothing resets it, no further pages load.
     */
    var isFetching: Boolean = false

    /**
     * Null until init runs; tracking calls go through ?.let, so events are silently skipped before
     * then.
     */
    var eventTracker: EventTracker? = null
    /**
     * Kept as the interface type. Methods that need the lifecycle, the fragment manager or
     * startActivity cast it back to CommentListActivity, which is the type the constructor takes.
     */
    val view: CommentListView = view
    val notesRepository: NotesRepository = notesRepository
    val commentsRepository: CommentsRepository = commentsRepository
    /**
     * Collects the relay subscriptions made in init so they can be disposed together.
     */
    val disposables = CompositeDisposable()

    /**
     * いいね状態を反転し、結果を通知する。いいねした場合はリアクションポップアップを表示する
     * @param wasLiked 変更前のいいね状態
     */
    fun applyCommentLike(view: View, comment: Comment, wasLiked: Boolean) {
        // Flips the state first, so the isLiked check below already sees the new value.
        comment.setIsLiked(!wasLiked)
        if (comment.isLiked) {
            GlobalRelay.commentLiked.accept(comment)
            // The popup is built with likeCount + 1; a count of 4 shows 5. If createForCommentLike
            // returns null, no popup is shown.
            ReactionPopupContent.createForCommentLike(comment, comment.likeCount + 1)?.let { content ->
                ReactionPopupExecutor.showPopup(view, content, ReactionPopupWindow.PositionStyle.BOTTOM_OF_TARGET)
            }
        } else {
            GlobalRelay.commentUnliked.accept(comment)
        }
    }

    override fun onLoadMore() {
        // A null lastCommentId means no paging happens at all; only a known cursor with no fetch
        // in flight triggers a request.
        viewModel.lastCommentId.value?.let {
            if (!isFetching) {
                isFetching = true
                fetchComment(CommentListPresenterImplOnLoadMoreClosure(this))
            }
        }
    }

    fun onCommentLikeChangeSelected(view: View, comment: Comment) {
        // A comment without a key is ignored completely, including tracking.
        val commentKey = comment.key ?: run {
            return
        }
        // Captures the state before the tap; the like closure receives this value rather than
        // reading it later.
        val liked = comment.isLiked
        // A currently liked comment logs tapUnlike, otherwise tapLike, so the event names the
        // action being taken.
        if (comment.isLiked) {
            eventTracker?.let {
                val bundle = Bundle()
                EventTracker.addCommentParams(bundle, comment)
                it.sendEvent(bundle, "tapUnlike")
            }
        } else {
            eventTracker?.let {
                val bundle = Bundle()
                EventTracker.addCommentParams(bundle, comment)
                it.sendEvent(bundle, "tapLike")
            }
        }
        // Logged-out users get a login suggestion instead of a toggle, tagged with the note key.
        // The sheet is only shown when the activity is at least STARTED. In both cases the method
        // returns without changing the like.
        if (!AccountService.isLoggedIn()) {
            val noteKey = getNoteKey()
            val activity = this.view as CommentListActivity
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                LoginSuggestionBottomSheetDialogFragment.newInstance(RegisterFrom().apply {
                    type = RegisterFromType.COMMENT
                    key = noteKey
                }).show(
                    activity.supportFragmentManager,
                    "LoginSuggestionBottomSheetDialogFragment"
                )
            }
            return
        }
        CoroutineScope(Dispatchers.Main).launch(
            block = CommentListPresenterImplOnCommentLikeChangeSelectedClosure(liked, this, commentKey, view, comment)
        )
    }

    fun onCommentPost(text: String, likeReaction: Boolean) {
        // Shows progress and disables sending before the request. The closures are expected to
        // restore these flags.
        viewModel.loading.value = true
        viewModel.sendEnable.value = false
        val callback = CommentListPresenterImplPostCommentClosure(this, text)
        CoroutineScope(Dispatchers.Main).launch(
            block = CommentListPresenterImplRegisterCommentClosure(likeReaction, this, text, callback)
        )
    }

    fun onCommentUpdate(comment: Comment, likeReaction: Boolean) {
        viewModel.loading.value = true
        viewModel.sendEnable.value = false
        val callback = CommentListPresenterImplUpdateCommentClosure(this, comment)
        val commentKey = comment.key
        if (commentKey != null) {
            // A null message is sent as an empty string.
            val message = comment.message ?: ""
            CoroutineScope(Dispatchers.Main).launch(
                block = CommentListPresenterImplUpdateCommentDetailClosure(
                    likeReaction,
                    this,
                    commentKey,
                    message,
                    callback,
                    comment
                )
            )
        }
    }

    /**
     * コメントリスト取得リクエスト処理
     * 取得エラーはコールバックさせる
     * @param requestInfoCallback 処理完了のコールバック
     */
    fun fetchComment(requestInfoCallback: (CommentResponse?, Throwable?) -> Unit) {
        // Only an explicit false skips the network and calls back with both arguments null. A
        // missing note or a null commentViewable still fetches.
        if (viewModel.note.value?.commentViewable == false) {
            requestInfoCallback(null, null)
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    // The cast gives access to the repository's context, which the client builder
                    // needs.
                    val response = NoteClient.builder((notesRepository as NotesRepositoryImpl).context)
                        .fetchCommentList(
                            viewModel.note.value?.id ?: -1L,
                            viewModel.lastCommentId.value
                        )
                    // The callback gets exactly one non-null argument on a failure; on success it
                    // gets the response data and a null error.
                    requestInfoCallback(response.data, null)
                } catch (e: Throwable) {
                    requestInfoCallback(null, e)
                }
            }
        }
    }

    /**
     * コメント欄のエラーメッセージを判定してヒント表示を更新する。
     */
    fun updateCommentHint() {
        // Does nothing until the note is loaded, so the hint and input flag keep their previous
        // values.
        viewModel.note.value?.let {
            val maybeNote = it
            if (AccountService.isLoggedIn()) {
                viewModel.hint.value =
                    when {
                        // Restricted accounts are handled first. For a readable note, the new-user
                        // check comes before the email check, so it wins when both apply. For an
                        // unreadable note, commentViewable true gives the purchase hint and
                        // anything else gives the not-viewable hint.
                        AccountService.isNewUserWithoutNotes() || AccountService.isEmailUnconfirmed() -> {
                            when (maybeNote.canRead) {
                                true -> {
                                    when {
                                        AccountService.isNewUserWithoutNotes() -> {
                                            messageGenerator.formatResource(R.string.comment_hint_error_note_id_invalid)
                                        }
                                        AccountService.isEmailUnconfirmed() -> {
                                            messageGenerator.formatResource(R.string.comment_hint_error_mail_confirm_invalid)
                                        }
                                        else -> {
                                            null
                                        }
                                    }
                                }
                                else -> {
                                    if (maybeNote.commentViewable == true) {
                                        // payment
                                        messageGenerator.formatResource(R.string.comment_hint_error_no_purchase_contents)
                                    } else {
                                        // nothing
                                        messageGenerator.formatResource(R.string.comment_hint_error_no_viewable)
                                    }
                                }
                            }
                        }
                        else -> {
                            // For unrestricted accounts, viewable but canComment false gives the
                            // purchase hint, and viewable false gives the not-viewable hint. Null
                            // flags fall through to no hint.
                            if (maybeNote.commentViewable == true && maybeNote.canComment == false) {
                                // payment style
                                messageGenerator.formatResource(R.string.comment_hint_error_no_purchase_contents)
                            } else if (maybeNote.commentViewable == false) {
                                // nothing
                                messageGenerator.formatResource(R.string.comment_hint_error_no_viewable)
                            } else {
                                null
                            }
                        }

                    }
            } else {
                // 未ログイン
                viewModel.hint.value =
                    messageGenerator.formatResource(R.string.comment_hint_error_login_requirement)
            }
            // Input is enabled only when there is no hint, so every error hint, including the
            // logged-out one, also disables typing.
            viewModel.inputEnable.value = viewModel.hint.value.isNullOrEmpty()
        }
    }

    fun getNoteKey(): String {
        // Returns an empty string while the note is not loaded.
        return viewModel.note.value?.key ?: ""
    }

    fun openCreator(user: User) {
        // Navigation requires a loaded note; a missing creator key is passed on as an empty
        // string.
        if (viewModel.note.value == null) {
            return
        }
        val creatorKey = viewModel.creatorKey.value ?: ""
        val activity = view as CommentListActivity
        activity.startActivity(
            CreatorActivity.createIntent(
                activity,
                creatorKey,
                user
            )
        )
    }

    fun deleteComment(comment: Comment) {
        // Runs only after the confirm dialog answers, and does nothing on cancel.
        val onConfirm: (Boolean) -> Unit = { result ->
            if (result) {
                // On failure it shows an error built from the exception. On success it removes the
                // row if indexOfComment finds it, then updates the empty flag.
                val onDeleted: (Throwable?) -> Unit = { e ->
                    if (e != null) {
                        val activity = view as CommentListActivity
                        activity.showError(
                            MessageGenerator(activity).getErrorMessage(
                                R.string.CommentListActivity_comment_delete_error,
                                e
                            )
                        )
                    } else {
                        viewModel.list.value?.let { adapter ->
                            adapter.indexOfComment(comment)?.let { adapter.removeItem(it) }
                        }
                        // With no adapter the comparison is null == 0, so empty becomes false.
                        viewModel.empty.value = viewModel.list.value?.itemCount == 0
                    }
                }
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        val noteKey = getNoteKey()
                        // A comment without a key ends the coroutine without calling onDeleted, so
                        // neither the error nor the row removal happens.
                        val commentKey = comment.key ?: return@launch
                        NoteClient.builder((commentsRepository as CommentsRepositoryImpl).context)
                            .deleteComment(noteKey, commentKey)
                        onDeleted(null)
                    } catch (e: Throwable) {
                        onDeleted(e)
                    }
                }
            }
        }
        val activity = view as CommentListActivity
        // The dialog only opens when the activity is at least STARTED; otherwise the delete
        // request is dropped.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            AlertDialogExecutor.showConfirm(
                activity,
                R.string.comment_delete_confirm,
                R.string.delete,
                null,
                R.string.cancel,
                CommentListActivityConfirmCommentDeleteClosure(onConfirm)
            )
        }
    }

    override fun init(eventTracker: EventTracker, noteKey: String) {
        this.eventTracker = eventTracker
        val activity = view as CommentListActivity
        // Rows are built with the current user's urlName, or an empty string when no user is
        // signed in.
        viewModel.list.value = CommentListAdapter(this, AccountService.getCurrentUser()?.urlName ?: "")
        viewModel.textWatcher.value = CommentListPresenterImplInitClosure4(this)
        // The send button posts only non-blank text, always without a like reaction.
        viewModel.listener.value = View.OnClickListener {
            val text = viewModel.inputText.value ?: ""
            if (text.isNotBlank()) onCommentPost(text, false)
        }
        // Like and unlike events from anywhere in the app are routed to closures that update the
        // matching adapter rows.
        disposables.add(GlobalRelay.commentLiked.subscribe { CommentListPresenterImplInitClosure(this).invoke(it as Comment) })
        disposables.add(GlobalRelay.commentUnliked.subscribe { CommentListPresenterImplInitClosure2(this).invoke(it as Comment) })
        // Loading is shown until the note callback runs.
        viewModel.loading.value = true
        // Runs the note-result closure first, then stores the creator key and recomputes the hint.
        // A note whose comments are explicitly not viewable also triggers an alert, but only while
        // the activity is at least STARTED.
        val callback: (Note?, Throwable?) -> Unit = { note, e ->
            CommentListPresenterImplInitClosure7(this).invoke(note, e)
            viewModel.creatorKey.value = note?.user?.urlName
            updateCommentHint()
            if (note?.commentViewable == false && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                AlertDialogExecutor.showConfirm(activity, R.string.comment_hint_error_no_viewable, android.R.string.ok, null, null,
                    CommentListPresenterImplInitClosure6(this))
            }
        }
        // The fetch closure calls this callback exactly once, with either the note data or the
        // error.
        CoroutineScope(Dispatchers.Main).launch(block = CommentListPresenterImplFetchNoteClosure(this, noteKey, callback))
    }

    fun clearComments() {
        // Resetting the cursor to null makes the next fetchComment request the first page again.
        viewModel.list.value?.clear()
        viewModel.lastCommentId.value = null
    }
}
