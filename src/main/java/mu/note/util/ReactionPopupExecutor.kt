/*
 * Shows reaction popups anchored to a view, at most once per reaction kind and identifier for the
 * life of this singleton. The like, reaction and follow helpers build a ReactionPopupContent with
 * the count raised by one and pass it to showPopup, which records what it has shown in
 * shownReactions.
 */
package mu.note.util

import android.view.View
import android.widget.ImageView
import mu.note.model.creator.User
import mu.note.model.follow.FollowExtraFields
import mu.note.model.note.Note
import mu.note.model.popup.ReactionPopupContent
import mu.note.model.reaction.Reaction
import mu.note.model.reaction.ReactionKind
import mu.note.widget.popup.ReactionPopupWindow

object ReactionPopupExecutor {

    /**
     * Maps each reaction kind to the identifiers already shown; nothing here ever clears it.
     */
    private val shownReactions: MutableMap<ReactionKind, MutableList<String>> = mutableMapOf()

    fun showLikeReaction(connectedAnchor: View, note: Note) {
        // Passes the count after this like, e.g. likeCount 4 gives 5; a null content shows
        // nothing.
        ReactionPopupContent.createForNoteLike(note, note.likeCount + 1)?.let {
            showPopup(connectedAnchor, it, ReactionPopupWindow.PositionStyle.BOTTOM_OF_TARGET)
        }
    }

    fun showReaction(connectedAnchor: ImageView, note: Note, reaction: Reaction) {
        ReactionPopupContent.createForNoteLike(note, note.likeCount + 1, reaction)?.let {
            showPopup(connectedAnchor, it, ReactionPopupWindow.PositionStyle.BOTTOM_OF_TARGET)
        }
    }

    fun showPopup(connectedAnchor: View, content: ReactionPopupContent, position: ReactionPopupWindow.PositionStyle) {
        val context = connectedAnchor.context ?: return

        // 既に表示した同じ種類のリアクションは表示しない
        val list = shownReactions[content.reactionType]
        // A repeat of the same kind and identifier is skipped, while the same identifier under
        // another kind still shows.
        if (list != null && list.contains(content.identifier)) {
            return
        }

        val window = ReactionPopupWindow(context, content, position)
        window.show(connectedAnchor)

        // 表示済みとしてリアクションを記憶
        if (list != null) {
            // The identifier is recorded only after the window is shown, and a new list is created
            // the first time a kind appears.
            list.add(content.identifier)
        } else {
            shownReactions[content.reactionType] = mutableListOf(content.identifier)
        }
    }

    fun showFollowPopup(connectedAnchor: View, user: User, followExtraFields: FollowExtraFields?) {
        // A null followerCount counts as 0, so the first follower shows 1.
        ReactionPopupContent.createForFollow(user, (user.followerCount ?: 0) + 1, followExtraFields)?.let {
            showPopup(connectedAnchor, it, ReactionPopupWindow.PositionStyle.BOTTOM_OF_TARGET)
        }
    }

}
