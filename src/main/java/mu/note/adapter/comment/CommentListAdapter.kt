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
        val item = items.getOrNull(position) ?: return
        val binding = holder.binding as? RowCommentBinding ?: return
        binding.comment = item
        binding.currentUserName = currentUserName

        // the last argument selects which action the click triggers
        binding.optionButton.setOnClickListener(CommentClickListener(this, item, 0))
        binding.replyButton.setOnClickListener(CommentClickListener(this, item, 1))
        binding.profileView.setOnClickListener(CommentClickListener(this, item, 2))
        binding.dividerView.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        binding.deleteButton.setOnClickListener(CommentClickListener(this, item, 3))
        binding.reportButton.setOnClickListener(CommentClickListener(this, item, 4))
    }

    override fun onCreateItemViewHolder(parent: RecyclerView, viewType: Int): BindingHolder<ViewDataBinding> =
        BindingHolder(parent.context, parent, R.layout.row_comment)

    fun indexOfComment(comment: Comment?): Int? =
        items.indexOfFirst { it.key == comment?.key }.takeIf { it != -1 }
}
