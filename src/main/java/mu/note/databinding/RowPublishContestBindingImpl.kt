/*
 * Binds a contest to a selectable row: card description, closing date with entry count, a selected
 * or unselected icon, hash tag name and banner. Construction maps seven slots, including the
 * id-only footer, then clears tags, tags the root and calls invalidateAll. executeBindings
 * snapshots the flags under the lock. When a 0x3 bit is set, it writes every view and reads the
 * contest with null-safe defaults.
 */
package mu.note.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import mu.note.loadContestBanner
import mu.note.R
import mu.note.model.contest.Contest
import mu.note.util.DateFormatter

class RowPublishContestBindingImpl : RowPublishContestBinding {

    constructor(root: View) : this(root, bindings(root))
    private constructor(root: View, views: Array<Any?>) :
            super(null, root, views[1] as CardView,
                views[5] as TextView, views[3] as ImageView,
                views[4] as TextView, views[2] as ImageView) {
        contestCard.setTag(null)
        contestClosing.setTag(null)
        contestSelectIcon.setTag(null)
        contestHashTagName.setTag(null)
        (views[0] as ConstraintLayout).setTag(null)
        contestBanner.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    companion object {
        /**
         * The footer has an id but no bound expression, so it is listed here to receive slot 6.
         */
        val bindings_sViewsWithIds: SparseIntArray?
        init {
            bindings_sViewsWithIds = SparseIntArray().apply {
                put(R.id.note_list_footer, 6)
            }
        }
        private fun bindings(root: View): Array<Any?> { 
            // Seven slots: root 0, bound views 1 to 5, footer 6.
            return ViewDataBinding.mapBindings(null,
                root,
                7,
                null,
                bindings_sViewsWithIds
            )
        }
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
        var contestName: String? = null
        var contestHashTagNameWithoutTag: String? = null
        var contestHashTagCount: Int = 0
        contest1 = contest
        // Without a contest, the name and hash tag text stay null, so the description and name
        // view get null.
        if ((dirtyFlags and 0x3L) != 0L && contest1 != null) {
            // read contest.hashTagNameWithoutTag()
            contestHashTagNameWithoutTag = contest1.hashTagNameWithoutTag()
            // read contest.name
            contestName = contest1.name
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.contestCard.setContentDescription(contestName)
            }
            val context = contestClosing.context
            if (context != null) {
                // closeAt may be null here, and DateFormatter.format receives it as is.
                val closeAt = DateFormatter.format(contestClosing.context, contest1?.closeAt)
                // a missing hash tag or count is shown as zero
                contestHashTagCount = contest1?.hashTag?.count ?: 0
                // Example: a hash tag count of 12 fills the second argument of
                // contestClosingAndCount as the string "12", after the formatted closing date.
                this.contestClosing.setText(context.getString(R.string.contestClosingAndCount, closeAt, contestHashTagCount.toString()))
            }
            // The unselected icon is used whenever the contest is null or not selected.
            this.contestSelectIcon.setImageResource(if ((if (contest1 != null) contest1.isSelected else false)) R.drawable.ic_publish_contest_selected else R.drawable.ic_publish_contest)
            TextViewBindingAdapter.setText(contestHashTagName, contestHashTagNameWithoutTag)
            // loadContestBanner receives the contest even when it is null.
            loadContestBanner(contestBanner, contest1)
        }
    }

    // dirty flag
    var dirtyFlags: Long = -1L

    /**
     * Any nonzero bit means a rebind is still pending.
     */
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
}
