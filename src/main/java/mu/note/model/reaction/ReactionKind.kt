/*
 * Lists the events a reaction message can be set for. Each constant has the kind string sent to
 * the server, for example as "kind" in ReactionContent.createRequestBody, plus flags for like tabs
 * and image choice. The methods map a kind to string resources and to limits: purchase notes allow
 * 5 messages of up to 140 characters, and every other kind allows 10 of up to 35.
 */
package mu.note.model.reaction

import androidx.annotation.StringRes
import mu.note.R

enum class ReactionKind(
    val value: String,
    val isLikeFeature: Boolean,
    val canImageSelection: Boolean,
) {
    /**
     * Only the three like kinds have isLikeFeature true, and they are the only ones tabName names.
     */
    NOTE_LIKE(value = "like", isLikeFeature = true, canImageSelection = true),
    COMMENT_LIKE(value = "comment_like", isLikeFeature = true, canImageSelection = true),
    CIRCLE_LIKE(value = "circle_post_like", isLikeFeature = true, canImageSelection = true),
    FOLLOW(value = "follow", isLikeFeature = false, canImageSelection = true),
    MAGAZINE_ADDITIONAL(value = "magazine_add", isLikeFeature = false, canImageSelection = true),
    SHARE(value = "share", isLikeFeature = false, canImageSelection = true),
    /**
     * PURCHASE_NOTE is the only kind that cannot select an image.
     */
    PURCHASE_NOTE(value = "purchase_note", isLikeFeature = false, canImageSelection = false),
    ;

    // 各キーに対する文言
    @StringRes
    fun description(): Int {
        // This when lists every constant with no else, so a new constant will not compile until it
        // is added here. The others fall back through else.
        return when (this) {
            NOTE_LIKE -> R.string.reaction_note_like_description
            COMMENT_LIKE -> R.string.reaction_comment_like_description
            CIRCLE_LIKE -> R.string.reaction_membership_like_description
            FOLLOW -> R.string.reaction_follow_description
            MAGAZINE_ADDITIONAL -> R.string.reaction_magazine_additional_description
            SHARE -> R.string.reaction_share_description
            PURCHASE_NOTE -> R.string.reaction_purchase_note_description
        }
    }

    /**
     * createReactionSettingList pads or cuts a list to this count.
     */
    fun getReactionMaxCount(): Int {
        return when (this) {
            PURCHASE_NOTE -> REACTION_MAX_COUNT_FOR_PURCHASE_NOTE
            else -> REACTION_MAX_COUNT
        }
    }

    fun getReactionMaxLength(): Int {
        return when (this) {
            PURCHASE_NOTE -> REACTION_MAX_LENGTH_FOR_PURCHASE_NOTE
            else -> REACTION_MAX_LENGTH
        }
    }

    @StringRes
    fun tabName(): Int? {
        // Non-like kinds get null, so callers must handle a missing tab name.
        return when (this) {
            NOTE_LIKE -> R.string.ReactionLikeSettingActivity_tab_note
            COMMENT_LIKE -> R.string.ReactionLikeSettingActivity_tab_comment
            CIRCLE_LIKE -> R.string.ReactionLikeSettingActivity_tab_membership
            else -> null
        }
    }

    @StringRes
    fun toolbarTitle(): Int {
        // All three like kinds share one title through the else branch.
        return when (this) {
            FOLLOW -> R.string.reaction_to_follow
            MAGAZINE_ADDITIONAL -> R.string.reaction_to_magazine_additional
            SHARE -> R.string.reaction_to_share
            PURCHASE_NOTE -> R.string.reaction_to_purchase_note
            else -> R.string.reaction_to_like
        }
    }

    companion object {
        private const val REACTION_MAX_COUNT = 10
        private const val REACTION_MAX_COUNT_FOR_PURCHASE_NOTE = 5
        private const val REACTION_MAX_LENGTH = 35
        private const val REACTION_MAX_LENGTH_FOR_PURCHASE_NOTE = 140
    }
}
