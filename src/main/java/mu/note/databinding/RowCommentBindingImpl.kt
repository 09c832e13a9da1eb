/*
 * Binds one comment row: author icon and name, date, like button, like count and linkified message
 * text. setComment, setLinkifyPattern and invalidateAll mark bits in dirtyFlags. executeBindings
 * derives the row values from the comment only when the comment or a full rebind is pending, and
 * re-linkifies the message when either variable changes. Nothing is observed, so onFieldChange
 * never requests a rebind.
 */
package mu.note.databinding

import mu.note.BR
import mu.note.model.comment.Comment
import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import mu.note.loadUserIcon
import mu.note.setLinkifiedText
import mu.note.R
import mu.note.model.creator.User

/**
 * Slots 1 to 6 hold tagged views, and slots 7 and 8 hold the menu and bottom divider found by id
 * through sViewsWithIds; the casts rely on that order.
 */
class RowCommentBindingImpl private constructor(
    rootView: View,
    bindings: Array<Any?>
) : RowCommentBinding(
    null,
    rootView,
    bindings[8] as View,
    bindings[3] as TextView,
    bindings[6] as ImageView,
    bindings[4] as AppCompatTextView,
    bindings[7] as ImageView,
    bindings[5] as TextView,
    bindings[1] as ImageView,
    bindings[2] as TextView
) {

    constructor(rootView: View) : this(rootView, ViewDataBinding.mapBindings(null, rootView, 9, null, sViewsWithIds))

    /**
     * 0x1 marks the comment, 0x2 the linkify pattern and 0x4 a full rebind; the start value -1
     * makes the first pass bind everything.
     */
    var dirtyFlags: Long = -1L

    init {
        dateText.setTag(null)
        likeButton.setTag(null)
        likeCountView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        messageView.setTag(null)
        userIcon.setTag(null)
        userNameView.setTag(null)
        rootView.setTag(R.id.dataBinding, this)
        invalidateAll();
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        dirtyFlags != 0L
    }

    override fun setComment(comment: Comment?) {
        this.mComment = comment
        synchronized(this) {
            dirtyFlags = -1L
        }
        notifyPropertyChanged(BR.comment)
        super.requestRebind()
    }

    /**
     * Sets every bit, so a pattern change also rebinds the views derived from the comment, not
     * only the message.
     */
    override fun setLinkifyPattern(linkifyPattern: String?) {
        this.mLinkifyPattern = linkifyPattern
        synchronized(this) {
            dirtyFlags = -1L
        }
        notifyPropertyChanged(BR.linkifyPattern)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * 0x4 lies inside both the 0x5 and 0x7 masks, so all views refresh.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind();
    }

    override fun onFieldChange(localFieldId: Int, data: Any?, fieldId: Int): Boolean = when (localFieldId) {
        else -> false
    }

    override fun executeBindings() {
        var dirtyFlagsLocal: Long = 0
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        var contentDescription: String? = null
        var displayCreateDate: String? = null
        var likeCountText: String? = null
        var likeCountVisible: Int = 0
        var userName: String? = null
        var user: User? = null
        val comment = mComment
        val linkifyPattern = mLinkifyPattern
        // Comment-derived values are computed only for bit 0x1 or 0x4; a pattern-only change skips
        // them and also skips the block that writes them.
        if ((dirtyFlagsLocal and 0x7L) != 0L && (dirtyFlagsLocal and 0x5L) != 0L) {
            var likeCount = 0
            // A null comment leaves likeCount at 0 and the date, user and name null, so the row
            // shows empty texts and hides the count.
            if (comment != null) {
                displayCreateDate = comment.displayDate(root.context)
                likeCount = comment.likeCount
                user = comment.user
            }
            // Example: likeCount 3 shows "3" with visibility 0 (VISIBLE); likeCount 0 gives 8
            // (GONE), while the description still formats 0.
            val likeCountVisible2 = likeCount > 0
            contentDescription = likeCountView.resources.getString(R.string.a11y_like_count_format, Integer.valueOf(likeCount))
            likeCountText = likeCount.toString()
            if ((dirtyFlagsLocal and 0x5L) != 0L) {
                if (likeCountVisible2) {
                    dirtyFlagsLocal = dirtyFlagsLocal or 16L
                } else {
                    dirtyFlagsLocal = dirtyFlagsLocal or 8L
                }
            }
            userName = user?.displayName
            likeCountVisible = if (likeCountVisible2) 0 else 8
        }
        if ((dirtyFlagsLocal and 0x5L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, displayCreateDate)
            val likeIconView = this.likeButton
            val context: Context? = likeIconView.context
            // With no comment, the like button keeps whatever icon and description it already had.
            if (context != null && comment != null) {
                // The image resource is set before tinting, so the tint lands on the new drawable.
                // Liked comments get the filled heart in the like color and an unlike description;
                // the rest get the outline heart in the clickable color and a like description.
                if (comment.isLiked) {
                    likeIconView.setImageResource(R.drawable.ic_heart_fill)
                    DrawableCompat.setTint(
                            likeIconView.drawable, ContextCompat.getColor(context, R.color.text_like))
                    likeIconView.setContentDescription(context.getString(R.string.a11y_note_unlike))
                } else {
                    likeIconView.setImageResource(R.drawable.ic_heart)
                    DrawableCompat.setTint(
                            likeIconView.drawable,
                            ContextCompat.getColor(context, R.color.text_clickable))
                    likeIconView.setContentDescription(context.getString(R.string.a11y_note_like))
                }
            }
            TextViewBindingAdapter.setText(this.likeCountView, likeCountText)
            this.likeCountView.visibility = likeCountVisible
            loadUserIcon(this.userIcon, user)
            TextViewBindingAdapter.setText(this.userNameView, userName)
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.likeCountView.setContentDescription(contentDescription)
            }
        }
        // The message depends on both variables, so any bit reruns it; a null comment or null
        // message skips the call, and messageView keeps its current text.
        if ((dirtyFlagsLocal and 0x7L) != 0L) {
            val view = this.messageView
            if (comment != null) {
                val message = comment.message
                if (message != null) {
                    setLinkifiedText(view, message, linkifyPattern)
                }
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            // These two views carry ids rather than binding tags, so mapBindings finds them by id
            // and stores them in slots 7 and 8.
            put(R.id.menu, 7)
            put(R.id.bottom_divider, 8)
        }
    }
}
