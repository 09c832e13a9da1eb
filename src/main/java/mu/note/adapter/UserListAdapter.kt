package mu.note.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import clicklistener.MultiTypeClickListener
import mu.note.R
import mu.note.databinding.RowUserListItemBinding
import mu.note.model.creator.User
import mu.note.widget.BindingHolder

/** The users of a user list (followings, followers, likers ...); a tap opens the user's creator page. */
class UserListAdapter(val userListPresenter: UserListAdapterListener?) : LoadingAdapter<User>() {

    interface UserListAdapterListener

    override fun onCreateItemViewHolder(parent: RecyclerView, viewType: Int): BindingHolder<ViewDataBinding> =
        BindingHolder(parent.context, parent, R.layout.row_user_list_item)

    override fun onBindItemViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        // Rows without a user are left as they are.
        val user = getItem(position) ?: return
        val binding = holder.binding as RowUserListItemBinding
        binding.setUser(user)
        binding.followButton.user = user
        // The follow button is reset for each bound user, so a recycled row never shows the
        // previous user's state.
        binding.followButton.updateButtonState(false)
        // the middle argument selects which action the click triggers
        binding.root.setOnClickListener(MultiTypeClickListener(this, 1, user))
    }
}
