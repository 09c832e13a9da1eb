/*
 * Handles the outcome of posting a comment. A null comment counts as a failure. An
 * email-activation error opens the mail confirmation request. An acknowledgement error asks the
 * user and, if accepted, posts the same message again with acknowledgement. Any other error shows
 * a sync error. On success the comment goes to the top of the list and the note is relayed as
 * commented. The list then scrolls up, the keyboard closes and the input is cleared.
 */
package mu.note.presentation.comment

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import mu.note.R
import mu.note.extension.ApiResponseExceptionExtension
import mu.note.extension.ApiResponseExceptionExtension.findErrorType
import mu.note.model.comment.Comment
import mu.note.model.mailConfirming.MailConfirmingType
import mu.note.net.ApiResponseException
import mu.note.notification.GlobalRelay
import mu.note.util.MailConfirmingExecutor
import mu.note.util.MessageGenerator

internal class CommentListPresenterImplPostCommentClosure(private val self: CommentListPresenterImpl, private val message: String) : (Comment?, Throwable?) -> Unit {
    override fun invoke(comment: Comment?, e: Throwable?) {
        val vm = self.viewModel
        vm.loading.value = false
        // Sending is enabled again even after a failure, so the user can retry the text that is
        // still in the input.
        vm.sendEnable.value = true
        if (comment == null) {
            when {
                e is ApiResponseException -> {
                    when (e.findErrorType()) {
                        ApiResponseExceptionExtension.ErrorType.EMAIL_ACTIVATION -> {
                            val view = self.view as CommentListActivity
                            MailConfirmingExecutor.execute(view, view.supportFragmentManager, MailConfirmingType.Request)
                            return
                        }
                        ApiResponseExceptionExtension.ErrorType.COMMENT_ACKNOWLEDGEMENT -> {
                            val view = self.view as CommentListActivity
                            view.showAcknowledgement { accepted ->
                                if (accepted) {
                                    // Posts the kept message again with acknowledgement set to
                                    // true. If the user declines, the post is dropped without a
                                    // message.
                                    self.onCommentPost(message, true)
                                }
                            }
                            return
                        }
                        else -> {}
                    }
                }
            }

            val view = self.view as CommentListActivity
            view.showMessage(
                MessageGenerator(view).getErrorMessage(
                    R.string.CommentListActivity_comment_sync_error,
                    e
                )
            )
            return
        }

        // comment は nullable でないのでそのまま処理を続ける
        vm.list.value?.let {
            it.insert(0, comment)
            if (it.items.size > 2) {
                // After the insert, the former top comment sits at index 1. It is redrawn only
                // when the list holds more than two items.
                it.notifyItemChanged(1)
            }
        }
        vm.empty.value = false
        // This is skipped when no note is loaded.
        vm.note.value?.let { GlobalRelay.commentPosted.accept(it) }

        (self.view as CommentListActivity).apply {
            binding.commentList.scrollToPosition(0)

            // キーボードを畳む
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.let {
                val view = this.currentFocus
                // The keyboard is hidden and focus cleared only when the focused view is an
                // EditText.
                if (view != null && view is EditText) {
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    view.clearFocus()
                }
            }
        }

        // Cleared last and only on success, so a failed post keeps the typed text.
        vm.inputText.value = ""
    }
}
