package mu.note.presentation.bottomSheet.fragment

import android.view.View
import mu.note.presentation.comment.CommentListActivity
import mu.note.presentation.comment.CommentListPresenterImpl

class CommentEditClickListener(private val fragment: CommentEditBottomSheetDialogFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.hideKeyboard()
                fragment.dismiss()
                val listener = fragment.listener
                if (listener != null) {
                    val comment = if (fragment.isViewCreated) {
                        val message = fragment.binding!!.commentInput?.text?.toString()?.trim() ?: ""
                        if (message.isNotEmpty() && fragment.comment?.message != message) {
                            fragment.comment?.message = message
                            fragment.comment
                        } else null
                    } else null
                    if (comment != null) {
                        val presenter = (listener as CommentListActivity).presenter
                        (presenter as CommentListPresenterImpl).updateComment(comment = comment, report = false)
                    }
                }
            }
            else -> {
                fragment.hideKeyboard()
                fragment.dismiss()
            }
        }
    }
}
