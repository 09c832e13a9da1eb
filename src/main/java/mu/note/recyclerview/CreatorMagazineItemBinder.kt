package mu.note.recyclerview

import mu.note.databinding.RowCreatorMagazineItemBinding
import mu.note.model.creator.User
import mu.note.model.magazine.Magazine
import mu.note.util.VisibilityUtil

/** Binds a magazine row (row_creator_magazine_item): the magazine, and its follow button unless it is [user]'s own. */
class CreatorMagazineItemBinder {

    fun bind(binding: RowCreatorMagazineItemBinding, user: User, magazine: Magazine) {
        binding.setItem(magazine)
        binding.followButton.magazine = magazine
        // Hidden on the creator's own magazines. A magazine with no user gives null, which differs
        // from user.id, so its button shows.
        binding.followButton.visibility = VisibilityUtil.visibleOrGone(magazine.user?.id != user.id)
        // Runs after the magazine is set, so the state read is this row's.
        binding.followButton.refreshFollowState(false)
    }
}
