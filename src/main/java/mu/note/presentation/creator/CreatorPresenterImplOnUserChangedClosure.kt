/*
 * Applies a user change once that user's social contents arrive. It stores the socials, binds the
 * user, sets the activity title to the display name and refreshes the menu, then may show related
 * creators.
 */
package mu.note.presentation.creator

import androidx.databinding.ViewDataBinding
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.adapter.creator.RelationCreatorAdapter
import mu.note.model.creator.SocialContents
import mu.note.model.creator.User
import mu.note.widget.BindingHolder

internal class CreatorPresenterImplOnUserChangedClosure(
    private val presenter: CreatorPresenterImpl,
    private val user: User
) : (SocialContents?) -> Unit {

    override fun invoke(socialContents: SocialContents?) {
        presenter.viewModel.let {
            it.creatorSocial.value = socialContents
            presenter.bindUser(user)
            val activity: CreatorActivity = presenter.view as CreatorActivity
            activity.title = user.displayName
            presenter.refreshMenu()
            // Related creators appear only when the user is followed and the presenter already
            // holds a non-empty list. Otherwise relation visibility is left as it was.
            if (user.isUserFollowing && !presenter.relationCreators.isNullOrEmpty()) {
                val adapter: RelationCreatorAdapter =
                    RelationCreatorAdapter(presenter)
                val users: List<User>? = presenter.relationCreators
                // A fresh adapter is filled with the list and published as the note list adapter,
                // replacing any adapter the view model held.
                adapter.clear()
                users?.let {
                    adapter.addAll(it)
                }
                it.noteListAdapter.value = adapter as RelationCreatorAdapter
                it.relationsVisible.value = true
            }
        }
    }
}
