/*
 * Binds a contest to a sub-contest row: hash tag count, sponsor text hidden when empty, a
 * selection icon and the hash tag name. Construction maps five views, clears their tags, tags the
 * root and calls invalidateAll. executeBindings snapshots and clears the flags under the lock and
 * derives the sponsor visibility once. When bit 0x1 or 0x2 is set, it writes all four views.
 */
package mu.note.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import mu.note.setHashTagCount
import mu.note.R
import mu.note.model.contest.Contest

class RowPublishSubContestBindingImpl : RowPublishSubContestBinding {

    constructor(root: View) : this(root, bindings(root))
    private constructor(root: View, views: Array<Any?>) :
            super(root, views[1] as ImageView, views[4] as TextView,
                views[3] as TextView, views[2] as TextView, null) {
        contestHashTagCount.setTag(null)
        contestSponsorText.setTag(null)
        contestSelectIcon.setTag(null)
        contestHashTagName.setTag(null)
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
            // Five slots: root 0, icon 1, name 2, sponsor 3, count 4.
            return ViewDataBinding.mapBindings(null,
                root,
                5,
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
        var contest1: Contest? = null
        var contestSponsor: String? = null
        var androidXDatabindingViewDataBindingIntView: Int = 0
        var contestHashTagNameWithoutTag: String? = null
        var booleanBoxed: Boolean = false
        contest1 = contest
        if ((dirtyFlags and 0x3L) != 0L) {
            if (contest1 != null) {
                // read contest.sponsor
                contestSponsor = contest1.sponsor
                // read contest.hashTagNameWithoutTag()
                contestHashTagNameWithoutTag = contest1.hashTagNameWithoutTag()
            }
            // read isEmpty(contest.sponsor)
            booleanBoxed = TextUtils.isEmpty(contestSponsor)
            // Marker bits record the branch: 0x8 for an empty sponsor, 0x4 otherwise.
            if ((dirtyFlags and 0x3L) != 0L) {
                dirtyFlags = dirtyFlags or (if (booleanBoxed) 0x8L else 0x4L)
            }
            // read isEmpty(contest.sponsor) ? View.GONE : View.VISIBLE
            androidXDatabindingViewDataBindingIntView = if (booleanBoxed) View.GONE else View.VISIBLE
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // setHashTagCount receives a null hash tag when there is no contest.
            setHashTagCount(contestHashTagCount, contest1?.hashTag)
            TextViewBindingAdapter.setText(contestSponsorText, contestSponsor)
            this.contestSponsorText.setVisibility(androidXDatabindingViewDataBindingIntView)
            // A null contest counts as unselected.
            this.contestSelectIcon.setImageResource(if ((if (contest1 != null) contest1.isSelected else false)) R.drawable.ic_publish_contest_selected else R.drawable.ic_publish_contest)
            TextViewBindingAdapter.setText(contestHashTagName, contestHashTagNameWithoutTag)
        }
    }
}
