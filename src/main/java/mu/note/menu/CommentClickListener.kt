/*
 * Handles taps on a comment row, with kind choosing the action: 0 and 1 open the author's profile,
 * 2 opens the list of users who liked the comment, 3 changes the like, and any other value shows a
 * popup menu. Which menu items are visible depends on who is signed in, and the menu's selections
 * go to NoteAdapterMenuItemListener as kind 0. Branches that reach the presenter cast
 * adapter.listener to CommentListPresenterImpl, which throws for any other listener type.
 */
package mu.note.menu

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import mu.note.R
import mu.note.adapter.comment.CommentListAdapter
import mu.note.model.comment.Comment
import mu.note.model.creator.UserListType
import mu.note.model.note.Note
import mu.note.presentation.comment.CommentListActivity
import mu.note.presentation.comment.CommentListPresenterImpl
import mu.note.presentation.userList.UserListActivity
import mu.note.service.AccountService

class CommentClickListener(val adapter: CommentListAdapter, val comment: Comment, val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {

        when (kind) {
            0 -> {
                // A comment with no user does nothing here.
                comment.user?.let { user ->
                    (adapter.listener as CommentListPresenterImpl)
                        .openCreator(user)
                }
            }

            1 -> {
                comment.user?.let { user ->
                    (adapter.listener as CommentListPresenterImpl)
                        .openCreator(user)
                }
            }

            2 -> {
                val presenter = adapter.listener as CommentListPresenterImpl
                // The presenter's view also serves as the Context, so it must be a
                // CommentListActivity.
                val context: Context = presenter.view as CommentListActivity
                val type = UserListType.COMMENT_LIKE
                val intent = Intent(context, UserListActivity::class.java)
                // The comment and the list type go in as extras keyed by their class names.
                intent.putExtra(Comment::class.java.name, comment)
                intent.putExtra(UserListType::class.java.name, type)
                context.startActivity(intent)
            }

            3 -> view?.let {
                (adapter.listener as CommentListPresenterImpl)
                    .onCommentLikeChangeSelected(it, comment)
            }

            else -> {
                if ((view ?: return).context == null) return
                val context = view.context
                // With no signed-in user, isOwner is false, which hides the edit item.
                val isOwner = AccountService.getCurrentUser()?.let { user ->
                    comment.isOwner(user)
                } ?: false

                val menu = PopupMenu(context, view).apply {
                    menuInflater.inflate(R.menu.menu_comment_more, this.menu)
                    menu?.findItem(R.id.comment_edit)?.isVisible = isOwner

                    // Delete is visible for the comment's owner, or for a signed-in user who owns
                    // the note. For example, user 7 viewing a note by user 7 can delete anyone's
                    // comment on it, but a signed-out user sees no delete item.
                    menu?.findItem(R.id.comment_delete)?.isVisible = if (!isOwner) {
                        // Someone else's comment may only be deleted by the owner of the note
                        val presenter = adapter.listener as CommentListPresenterImpl
                        val userId = AccountService.getCurrentUser()?.id
                        if (userId != null) {
                            val note = presenter.viewModel.note.value as Note?
                            note?.user?.id == userId
                        } else {
                            false
                        }
                    } else {
                        true
                    }

                    // Report is shown only on other people's comments, and only for a logged-in
                    // user.
                    menu?.findItem(R.id.violation_report)?.isVisible = !isOwner && AccountService.isLoggedIn()

                    setOnMenuItemClickListener(NoteAdapterMenuItemListener(adapter, comment, 0))
                }

                menu.show()
            }
        }

    }

}
