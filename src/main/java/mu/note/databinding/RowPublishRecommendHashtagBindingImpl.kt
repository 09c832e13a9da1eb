/*
 * Binds a recommended hash tag to a selectable row: an icon reflecting selection and the text
 * returned by hashTagNameWithoutTag. Construction maps three views, clears their tags, tags the
 * root and calls invalidateAll. executeBindings snapshots and clears the dirty flags under the
 * lock and, when bit 0x1 or 0x2 is set, writes the icon and name.
 */
package mu.note.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import mu.note.R
import mu.note.model.hashTag.HashTag

class RowPublishRecommendHashtagBindingImpl : RowPublishRecommendHashtagBinding {

    constructor(root: View) : this(root, bindings(root))
    private constructor(root: View, views: Array<Any?>) :
            super(null, root, views[1] as ImageView,
                views[2] as TextView) {
        hashTagSelectIcon.setTag(null)
        hashTagName.setTag(null)
        (views[0] as ConstraintLayout).setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    companion object {
        private val bindings_sViewsWithIds: SparseIntArray?
        init {
            bindings_sViewsWithIds = null
        }
        private fun bindings(root: View): Array<Any?> { 
            // Three slots: root 0, icon 1, name 2; there are no id-only views.
            return ViewDataBinding.mapBindings(null,
                root,
                3,
                null,
                bindings_sViewsWithIds
            )
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows it to 0x2.
     */
    var dirtyFlags = -1L
    override fun hasPendingBindings(): Boolean { 
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun invalidateAll() { 
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean { 
        return false
    }

    override fun executeBindings() { 
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var androidXDatabindingViewDataBindingSafeUnboxHashTagIsSelected: Boolean = false
        var hashTag1: HashTag? = null
        var hashTagHashTagNameWithoutTag: String? = null
        hashTag1 = hashTag
        // A null hash tag leaves the name null, so the text view gets null.
        if ((dirtyFlags and 0x3L) != 0L) {
            if (hashTag1 != null) {
                // read hashTag.hashTagNameWithoutTag()
                hashTagHashTagNameWithoutTag = hashTag1.hashTagNameWithoutTag()
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // A null hash tag counts as unselected, and the icon uses the same two drawables as
            // the contest rows.
            androidXDatabindingViewDataBindingSafeUnboxHashTagIsSelected = hashTag1 != null && hashTag1.isSelected
            this.hashTagSelectIcon.setImageResource(if (androidXDatabindingViewDataBindingSafeUnboxHashTagIsSelected) R.drawable.ic_publish_contest_selected else R.drawable.ic_publish_contest)
            TextViewBindingAdapter.setText(hashTagName, hashTagHashTagNameWithoutTag)
        }
    }
}
