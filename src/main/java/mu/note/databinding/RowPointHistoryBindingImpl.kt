/*
 * Binds one point transaction to a history row: name, description, signed point value with colour,
 * and a date line optionally joined with a campaign name. Construction maps five views with no
 * id-only extras, clears their tags, tags the root and calls invalidateAll. executeBindings
 * snapshots and clears the dirty flags under the lock and derives the sign once. It records the
 * branch as marker bits and uses those bits to decide whether to add a plus sign before writing
 * every view.
 */
package mu.note.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import mu.note.R
import mu.note.model.point.PointTransaction
import mu.note.util.DateFormatter
import mu.note.util.VisibilityUtil

class RowPointHistoryBindingImpl : RowPointHistoryBinding {

    constructor(root: View) : this(root, bindings(root))
    private constructor(root: View, views: Array<Any?>) :
            super(null, root, views[3] as AppCompatTextView,
                views[4] as AppCompatTextView, views[1] as AppCompatTextView,
                views[2] as AppCompatTextView) {
        pointDescription.setTag(null)
        pointDate.setTag(null)
        (views[0] as ConstraintLayout).setTag(null)
        pointName.setTag(null)
        pointValue.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    companion object {
        private val bindings_sViewsWithIds: SparseIntArray?
        init {
            bindings_sViewsWithIds = null
        }
        private fun bindings(root: View): Array<Any?> { 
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
        var point: Int = 0
        var transaction: PointTransaction? = null
        var description: String? = null
        var aContextCompatGetColorJContextTextColorPrimary: Int = 0
        var androidXDatabindingViewDataBindingIntView: Int = 0
        var string: String? = null
        var signedString: String? = null
        var booleanUnbox: Boolean = false
        var name: String? = null
        if ((dirtyFlags and 0x3L) != 0L) {
            // read transaction
            transaction = this.transaction
            if (transaction != null) {
                // read transaction.point
                point = transaction.point
                // read transaction.description
                description = transaction.description
                // read transaction.name
                name = transaction.name
            }
            // With no transaction, point stays 0, so an empty row counts as non-negative.
            booleanUnbox = point >= 0
            val empty = TextUtils.isEmpty(description)
            if ((dirtyFlags and 0x3L) != 0L) {
                // Marker bits record the sign branch: 0x28 carries 0x8 for non-negative, 0x14
                // carries 0x4 for negative, and the 0xc and 0x8 checks below read them.
                dirtyFlags = dirtyFlags or (if (booleanUnbox) 0x28L else 0x14L)
            }
            // Non-negative points use text_success, negative ones text_primary.
            aContextCompatGetColorJContextTextColorPrimary = (if (booleanUnbox) ViewDataBinding.getColorFromResource(pointValue, R.color.text_success) else ViewDataBinding.getColorFromResource(pointValue, R.color.text_primary))
            // A null or empty description hides the description view.
            androidXDatabindingViewDataBindingIntView = VisibilityUtil.visibleOrGone(!empty)
        }
        // Either marker bit means the sign was derived, so the number is formatted with
        // number_format, and bit 0x8 alone adds the plus. Example: point 5 sets 0x28, so the
        // formatted 5 gets a leading plus; point -3 sets 0x14, so the formatted -3 is used
        // unchanged.
        if ((dirtyFlags and 0xcL) != 0L) {
            string = pointValue.resources.getString(R.string.number_format, point)
            if ((dirtyFlags and 0x8L) != 0L) {
                signedString = "+" + string
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // non-negative points are shown with a leading plus sign
            if (booleanUnbox) {
                string = signedString
            }
        } else {
            // Without a 0x3 bit the final block writes no views, so string is not used.
            string = null
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(pointDescription, description)
            this.pointDescription.setVisibility(androidXDatabindingViewDataBindingIntView)
            // With a null transaction the date view is not written and keeps its previous text.
            if (transaction != null) {
                var createdAt: String? = transaction.createdAt
                if (createdAt == null) {
                    createdAt = ""
                } else {
                    // If parsing returns null, the raw createdAt string is shown unchanged.
                    val date = DateFormatter.parseDate(createdAt)
                    if (date != null) {
                        // A new formatter is built on each bind, using the default locale and a
                        // year/month/day hour:minute pattern.
                        createdAt = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(date)
                    }
                }
                val campaignName = transaction.campaignName
                this.pointDate.setText(if (campaignName != null) createdAt + "\u30fb" + campaignName else createdAt)
            }
            TextViewBindingAdapter.setText(pointName, name)
            TextViewBindingAdapter.setText(pointValue, string)
            this.pointValue.setTextColor(aContextCompatGetColorJContextTextColorPrimary)
        }
    }
}
