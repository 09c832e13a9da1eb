/*
 * Copies the follow state, follower count and blocked state from an updated user onto the current
 * note's author when the ids match. It then refreshes the menu titles. The page's follow view is
 * switched only when the following state has changed.
 */
package mu.note.presentation.web.noteDetail

import mu.note.model.creator.User

internal class UserFollowStateUpdater(val presenter: NoteDetailPresenterImpl) : Function1<User?, Unit> {
    override fun invoke(user: User?) {
        if (user == null) return

        if (presenter.note?.user?.id != user.id) return

        presenter.note?.let { note ->
            val isChanged = note.user?.let { it.isUserFollowing != user.isUserFollowing } ?: false

            note.user?.isFollowing = user.isFollowing

            note.user?.followerCount = user.followerCount
            note.user?.isBlocked = user.isBlocked
            presenter.note = note

            val blocked = user.isBlocked == true
            val view = presenter.view as NoteDetailActivity

            view.updateBlockMenuTitle(blocked)
            view.updateFollowMenuTitle(user.isUserFollowing, user.isUserFollowed)

            if (isChanged) {
                if (note.user?.isUserFollowing == true) {
                    view.loadJavascript("switch_user_follow_view(${user.id})")
                } else {
                    view.loadJavascript("switch_user_unfollow_view(${user.id})")
                }
            }
        }
    }
}
