/*
 * Binds user search results into list rows managed by LoadingAdapter. Each row shows a follow
 * button for other users, or a profile button when the row is the current user. Every visibility
 * is set in both branches on each bind, so a recycled row never keeps the state left by an earlier
 * user.
 */
package mu.note.adapter.search

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import clicklistener.MultiTypeClickListener
import mu.note.R
import mu.note.adapter.LoadingAdapter
import mu.note.databinding.SearchUserListRowBinding
import mu.note.model.creator.User
import mu.note.util.StringUtil
import mu.note.widget.BindingHolder
import searchlistener.CreatorProfileClickListener

/**
 * When currentUser is null, every row shows the follow button and hides the profile button.
 */
class UserSearchResultListAdapter(private val currentUser: User?) : LoadingAdapter<User>() {

    var searchText: String? = null

    override fun onBindItemViewHolder(holder: BindingHolder<ViewDataBinding>, itemIndex: Int) {
        val item = getItem(itemIndex) ?: return
        (holder.binding as SearchUserListRowBinding).apply {
            user = item
            // The follow button is given the row's user and refreshed on each bind, before
            // visibility is decided below.
            followButton.run {
                user = item
                inRelatedList = false
                updateButtonState(false)
            }
            //自分自身だったら非表示にしておく
            if (currentUser != null && currentUser.id == item.id) {
                followButton.visibility = View.GONE
                profileButton.visibility = View.VISIBLE
            } else {
                followButton.visibility = View.VISIBLE
                profileButton.visibility = View.GONE
            }

            // The profile text and the URL name text are each hidden when their field is empty by
            // StringUtil.isEmpty, and shown otherwise.
            if (StringUtil.isEmpty(item.profile)) {
                profileText.visibility = View.GONE
            } else {
                profileText.visibility = View.VISIBLE
            }
            if (StringUtil.isEmpty(item.urlName)) {
                urlNameText.visibility = View.GONE
            } else {
                urlNameText.visibility = View.VISIBLE
            }

            root.setOnClickListener(
                MultiTypeClickListener(item, 19, this@UserSearchResultListAdapter)
            )

            // The profile button listener is built from a number only, and no user is passed to
            // it.
            profileButton.setOnClickListener(
                CreatorProfileClickListener(0)
            )
        }
    }

    override fun onCreateItemViewHolder(parent: RecyclerView, viewType: Int): BindingHolder<ViewDataBinding> {
        return BindingHolder(parent.context, parent, R.layout.search_user_list_row)
    }
}
