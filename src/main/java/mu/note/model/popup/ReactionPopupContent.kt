/*
 * Builds the content of a popup shown after a reaction (note like, comment like, follow, magazine
 * addition or share), or returns null when no popup is warranted. The companion factories collect
 * appeal text and image from the note's user, a Reaction or follow extras, and keep a result only
 * if one of them is non-empty or, for note likes and follows, the count is a milestone. The
 * instance methods then tell the UI which parts to show, with countMessage picking a first-time or
 * milestone string resource from the type and count.
 */
package mu.note.model.popup

import android.content.Context
import mu.note.R
import mu.note.model.comment.Comment
import mu.note.model.creator.User
import mu.note.model.follow.FollowExtraFields
import mu.note.model.note.Note
import mu.note.model.reaction.Reaction
import mu.note.model.reaction.ReactionKind

/**
 * count is 0 for magazine additions and shares; isCreatorFollowNumberDisplayed is only set by the
 * follow factory and stays null otherwise.
 */
data class ReactionPopupContent(val reactionType: ReactionKind, val identifier: String, val appealText: String?,
                                val appealImagePath: String?, val userProfileImagePath: String?,
                                val count: Int, val isCreatorFollowNumberDisplayed: Boolean? = null) {
    companion object {
        fun createForNoteLike(note: Note, count: Int): ReactionPopupContent? {
            val noteId = note.key

            val appealText = note.user?.likeAppealText
            val appealImagePath = note.user?.likeAppealImage

            // A milestone count alone is enough: count 300 with no appeal text or image still
            // yields content, while 301 in the same case returns null.
            if (isLuckyCount(count) || !appealText.isNullOrEmpty() || !appealImagePath.isNullOrEmpty()) {
                return ReactionPopupContent(ReactionKind.NOTE_LIKE, noteId, appealText, appealImagePath,
                        note.user?.profileIconUrl, count)
            }

            return null
        }

        /**
         * Same rule as the overload above, but the appeal text and image come from the given
         * reaction; the profile icon still comes from the note's user.
         */
        fun createForNoteLike(note: Note, count: Int, reaction: Reaction): ReactionPopupContent? {
            val noteId = note.key

            val appealText = reaction.text
            val appealImagePath = reaction.imageUrl

            if (isLuckyCount(count) || !appealText.isNullOrEmpty() || !appealImagePath.isNullOrEmpty()) {
                return ReactionPopupContent(ReactionKind.NOTE_LIKE, noteId, appealText, appealImagePath,
                        note.user?.profileIconUrl, count)
            }

            return null
        }

        /**
         *  {1,50,777,7777} || (100..900).step(100) || (1000..9000).step(1000)
         */
        private fun isLuckyCount(count: Int): Boolean {
            // Examples: 50, 500, 777 and 3000 are milestones; 0, 550, 999 and 10000 are not.
            return count == 1 ||
                    count == 50 ||
                    count == 777 || count == 7777 ||
                    (count in 100..999 && count % 100 == 0) ||
                    (count in 1000..9999 && count % 1000 == 0)
        }

        /**
         * Comment likes skip the milestone check, so a popup appears only when the commenter has
         * appeal text or an image.
         */
        fun createForCommentLike(comment: Comment, count: Int): ReactionPopupContent? {
            val identifier = comment.id.toString()

            val appealText = comment.user?.commentLikeAppealText
            val appealImagePath = comment.user?.commentLikeAppealImage

            if (!appealText.isNullOrEmpty() || !appealImagePath.isNullOrEmpty()) {
                return ReactionPopupContent(ReactionKind.COMMENT_LIKE, identifier, appealText, appealImagePath,
                        comment.user?.profileIconUrl, count)
            }

            return null
        }

        fun createForFollow(user: User, count: Int,
                            followExtraFields: FollowExtraFields?): ReactionPopupContent? {
            // The elvis operator only falls back when a follow extra value is null. An empty extra
            // string still wins over the user's text and then counts as absent in the check below.
            val appealText = followExtraFields?.reactionText ?: user.followAppealText
            val appealImagePath = followExtraFields?.reactionImageUrl ?: user.followAppealImage

            if (isLuckyCount(count) || !appealText.isNullOrEmpty() || !appealImagePath.isNullOrEmpty()) {
                return ReactionPopupContent(ReactionKind.FOLLOW, user.id.toString(), appealText, appealImagePath,
                        user.profileIconUrl, count, user.isCreatorFollowNumberDisplayed)
            }

            return null
        }

        fun createForMagazineAdditional(note: Note): ReactionPopupContent? {
            val appealText = note.user?.magazineAddAppeal?.text
            val appealImagePath = note.user?.magazineAddAppeal?.image

            if (!appealText.isNullOrEmpty() || !appealImagePath.isNullOrEmpty()) {
                // A count of 0 makes countMessage return null, so no count line is shown.
                return ReactionPopupContent(ReactionKind.MAGAZINE_ADDITIONAL, note.id.toString(),
                        appealText, appealImagePath, note.user?.profileIconUrl, 0)
            }

            return null
        }

        fun createForShare(note: Note): ReactionPopupContent? {
            val appealText = note.user?.shareAppeal?.text
            val appealImagePath = note.user?.shareAppeal?.image

            if (!appealText.isNullOrEmpty() || !appealImagePath.isNullOrEmpty()) {
                return ReactionPopupContent(ReactionKind.SHARE, note.id.toString(), appealText, appealImagePath,
                        note.user?.profileIconUrl, 0)
            }

            return null
        }
    }

    fun canShowAppealImage(): Boolean {
        return !appealImagePath.isNullOrEmpty()
    }

    fun canShowAppealText(): Boolean {
        return !appealText.isNullOrEmpty()
    }

    fun countMessage(context: Context): String? {
        // A follow count is hidden unless the flag is exactly true; null, as set by the non-follow
        // factories, also hides it.
        if (count == 0 || (reactionType == ReactionKind.FOLLOW && isCreatorFollowNumberDisplayed != true)) {
            return null
        }
        // 1 is also a milestone, so it must be checked before the generic milestone branch to get
        // the first-time wording; other reaction types get no message.
        if (count == 1) {
            return when (reactionType) {
                ReactionKind.NOTE_LIKE -> context.getString(R.string.like_popup_first_message)
                ReactionKind.FOLLOW -> context.getString(R.string.follow_popup_first_message)
                else -> null
            }
        }

        if (isLuckyCount(count)) {
            return when (reactionType) {
                // The count fills the format string, e.g. 777 likes.
                ReactionKind.NOTE_LIKE -> context.getString(R.string.like_popup_lucky_message_format, count)
                ReactionKind.FOLLOW -> context.getString(R.string.follow_popup_lucky_message_format, count)
                else -> null
            }
        }

        return null
    }

    fun canShowAppealCountMessage(context: Context): Boolean {
        // Resolves the string resources again on each call through countMessage.
        return !countMessage(context).isNullOrEmpty()
    }
}
