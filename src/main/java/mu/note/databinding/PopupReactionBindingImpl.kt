/*
 * Fills a reaction popup from a ReactionPopupContent: a user avatar, an optional appeal image, a
 * count message and appeal text, with two spacers between them. Only setContent and invalidateAll
 * mark work. Nothing is observed, so onFieldChange never asks for a rebind. executeBindings asks
 * the content which parts may show, turns each answer into VISIBLE (0) or GONE (8), and derives
 * the spacer visibilities from pairs of those answers before writing every view in one block.
 */
package mu.note.databinding

import mu.note.BR
import mu.note.model.popup.ReactionPopupContent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.legacy.widget.Space

import mu.note.loadImageCached
import mu.note.loadUserAvatar
import mu.note.R

/**
 * Slot 1 is the avatar view handed to the parent as userIcon; init takes slots 0 and 2 to 6.
 */
class PopupReactionBindingImpl private constructor(
    rootView: View,
    bindings: Array<Any?>
) : PopupReactionBinding(null, rootView, bindings[1] as ImageView) {

    /**
     * Maps 7 tagged views; no view is looked up by id.
     */
    constructor(rootView: View) : this(rootView, ViewDataBinding.mapBindings(null, rootView, 7, null, null))

    /**
     * 0x1 marks new content and 0x2 a full rebind; the higher bits are set only on the local copy
     * inside executeBindings.
     */
    var dirtyFlags: Long = -1L
    val appealImageView: ImageView
    val imageSpace: Space
    val countMessageView: AppCompatTextView
    val textSpace: Space
    val appealTextView: TextView

    init {
        (bindings[0] as LinearLayout).setTag(null)
        appealImageView = bindings[2] as ImageView
        appealImageView.setTag(null)
        imageSpace = bindings[3] as Space
        imageSpace.setTag(null)
        countMessageView = bindings[4] as AppCompatTextView
        countMessageView.setTag(null)
        textSpace = bindings[5] as Space
        textSpace.setTag(null)
        appealTextView = bindings[6] as TextView
        appealTextView.setTag(null)
        userIcon.setTag(null)
        rootView.setTag(R.id.dataBinding, this)
        invalidateAll();
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        dirtyFlags != 0L
    }

    /**
     * Sets every bit so the next pass rebinds all views.
     */
    override fun setContent(content: ReactionPopupContent?) {
        this.mContent = content
        synchronized(this) {
            dirtyFlags = -1L
        }
        notifyPropertyChanged(BR.content)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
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
        val content = mContent
        // Either bit 0x1 or bit 0x2 means the content must be read again. With null content every
        // flag stays false, so all optional parts and both spacers end up GONE and both texts are
        // cleared.
        val contentFlags = dirtyFlagsLocal and 0x3L
        var appealImagePath: String? = null
        var countMessage: String? = null
        var appealText: String? = null
        var countMessageVisible = false
        var appealTextVisible = false
        var appealImageVisible = false
        var countMessageVisibility = 0
        var appealTextVisibility = 0
        var appealImageVisibility = 0
        if (contentFlags != 0L) {
            if (content != null) {
                countMessageVisible = content.canShowAppealCountMessage(root.context)
                appealImagePath = content.appealImagePath
                countMessage = content.countMessage(root.context)
                appealTextVisible = content.canShowAppealText()
                appealText = content.appealText
                appealImageVisible = content.canShowAppealImage()
            }
            // The bits ORed in here and below record which branch each answer took. Of them only
            // 0x20 (appeal text shown) and 0x1000 (text shown, image not) are read later.
            if (contentFlags != 0L) {
                if (countMessageVisible) {
                    dirtyFlagsLocal = dirtyFlagsLocal or 0x8200L
                } else {
                    dirtyFlagsLocal = dirtyFlagsLocal or 0x4100L
                }
            }
            if ((dirtyFlagsLocal and 0x3L) != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or if (appealTextVisible) 131104L else 65552L
            }
            if ((dirtyFlagsLocal and 0x3L) != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or if (appealImageVisible) 128L else 64L
            }
            if ((dirtyFlagsLocal and 0x20L) != 0L) {
                if (appealImageVisible) {
                    dirtyFlagsLocal = dirtyFlagsLocal or 0x2000L
                } else {
                    dirtyFlagsLocal = dirtyFlagsLocal or 0x1000L
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE.
            countMessageVisibility = if (countMessageVisible) 0 else 8
            appealTextVisibility = if (appealTextVisible) 0 else 8
            appealImageVisibility = if (appealImageVisible) 0 else 8
        }
        // Asks the content again about the count message when the text shows without an image,
        // because only then does the text spacer depend on it.
        if ((dirtyFlagsLocal and 0x1000L) != 0L) {
            if (content != null) {
                countMessageVisible = content.canShowAppealCountMessage(root.context)
            }
            if ((dirtyFlagsLocal and 0x3L) != 0L) {
                if (countMessageVisible) {
                    dirtyFlagsLocal = dirtyFlagsLocal or 0x8200L
                } else {
                    dirtyFlagsLocal = dirtyFlagsLocal or 0x4100L
                }
            }
        }
        // The space before the appeal text is shown when the text follows an image or a count message
        var appealSpaceVisible = if ((0x20L and dirtyFlagsLocal) != 0L) {
            if (appealImageVisible) true else countMessageVisible
        } else {
            false
        }
        val textFlags = dirtyFlagsLocal and 0x3L
        val appealTextSpaceVisibility: Int
        // Example: text shown, no image and count message shown give a visible text spacer; with
        // the text hidden the spacer is GONE whatever else shows.
        if (textFlags != 0L) {
            if (!appealTextVisible) {
                appealSpaceVisible = false
            }
            if (textFlags != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or if (appealSpaceVisible) 2048L else 1024L
            }
            appealTextSpaceVisibility = if (!appealSpaceVisible) 8 else 0
        } else {
            appealTextSpaceVisibility = 0
        }
        val imageFlags = dirtyFlagsLocal and 0x3L
        val imageSpaceVisibility: Int
        // The image spacer shows only when the image and the count message both show.
        // appealImageVisible is overwritten here, after appealImageVisibility was already taken
        // from it, so the image view keeps its own answer. Moving that earlier assignment below
        // this block would hide the image whenever the count message is hidden.
        if (imageFlags != 0L) {
            if (!countMessageVisible) {
                appealImageVisible = false
            }
            if (imageFlags != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or if (appealImageVisible) 8L else 4L
            }
            imageSpaceVisibility = if (appealImageVisible) 0 else 8
        } else {
            imageSpaceVisibility = 0
        }
        // Uses the same 0x3 mask as the computations above, so the default 0 visibilities set when
        // no content bit is pending are never written.
        if ((dirtyFlagsLocal and 0x3L) != 0L) {
            this.appealImageView.visibility = appealImageVisibility
            loadImageCached(this.appealImageView, appealImagePath)
            this.imageSpace.visibility = imageSpaceVisibility
            TextViewBindingAdapter.setText(this.countMessageView, countMessage)
            this.countMessageView.visibility = countMessageVisibility
            this.textSpace.visibility = appealTextSpaceVisibility
            TextViewBindingAdapter.setText(this.appealTextView, appealText)
            this.appealTextView.visibility = appealTextVisibility
            // With no content the avatar is loaded with a null path.
            loadUserAvatar(this.userIcon, if (content != null) content.userProfileImagePath else null)
        }
    }
}
