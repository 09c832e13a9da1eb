/*
 * Shows comments as data-bound rows in a list built on LoadingAdapter. Each bind gives the row
 * binding the comment and the current user's name, then wires five tappable views to
 * CommentClickListener with the adapter and the comment. indexOfComment lets callers find a
 * comment's row by its key.
 */
package mu.note.adapter.comment

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import mu.note.menu.CommentClickListener
import mu.note.R
import mu.note.adapter.LoadingAdapter
import mu.note.databinding.RowCommentBinding
import mu.note.model.comment.Comment
import mu.note.presentation.comment.CommentListPresenterImpl
import mu.note.widget.BindingHolder

class CommentListAdapter(listener: CommentListPresenterImpl,
                         val currentUserName: String) : LoadingAdapter<Comment>() {
    val listener: CommentListAdapterListener = listener

    interface CommentListAdapterListener {
    }

    override fun onBindItemViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        // Positions with no item, such as those past the end of the list, return without binding,
        // so the holder keeps what it showed before.
        val item = items.getOrNull(position) ?: return
        val binding = holder.binding as? RowCommentBinding ?: return
        binding.comment = item
        binding.linkifyPattern = currentUserName

        // the last argument selects which action the click triggers
        binding.userIcon.setOnClickListener(CommentClickListener(this, item, 0))
        binding.userNameView.setOnClickListener(CommentClickListener(this, item, 1))
        binding.likeCountView.setOnClickListener(CommentClickListener(this, item, 2))
        // INVISIBLE rather than GONE keeps the divider's space, so the first row has the same
        // height as the others.
        binding.bottomDivider.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        binding.likeButton.setOnClickListener(CommentClickListener(this, item, 3))
        binding.menu.setOnClickListener(CommentClickListener(this, item, 4))
    }

    override fun onCreateItemViewHolder(parent: RecyclerView, viewType: Int): BindingHolder<ViewDataBinding> =
        BindingHolder(parent.context, parent, R.layout.row_comment)

    /**
     * Matches by key rather than by identity, so a different instance with the same key is found;
     * the -1 from indexOfFirst becomes null.
     */
    fun indexOfComment(comment: Comment?): Int? =
        items.indexOfFirst { it.key == comment?.key }.takeIf { it != -1 }
}
