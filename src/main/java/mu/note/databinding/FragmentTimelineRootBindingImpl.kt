/*
 * Binds a TimelineRootViewModel's two LiveData fields to the timeline root layout: a click
 * listener for the button and a tab-selection listener for the tabs. dirtyFlags holds bit 0 for
 * the tab listener, bit 1 for the click listener and bit 3 for a full invalidation.
 * executeBindings snapshots and clears the mask, re-reads the LiveData whose bits are set and
 * applies them. The added tab listener is remembered so that each rebind swaps it rather than
 * stacking another.
 */
package mu.note.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import androidx.viewpager2.widget.ViewPager2
import android.widget.ImageButton
import android.widget.LinearLayout
import mu.note.R
import mu.note.presentation.timeline.fragment.TimelineRootViewModel

/**
 * The mapBindings array must hold an ImageButton at 1, a TabLayout at 2, an AppBarLayout at 3 and
 * a ViewPager2 at 4, or the casts throw.
 */
class FragmentTimelineRootBindingImpl private constructor(
    view: View,
    os: Array<Any?>
) : FragmentTimelineRootBinding(
    null,
    view,
    os[3] as AppBarLayout,
    os[4] as ViewPager2,
    os[1] as ImageButton,
    os[2] as TabLayout
) {
    companion object {
        /**
         * Untagged appbar and content_pager are found by id into slots 3 and 4 of the 5-slot
         * array; slots 0 to 2 come from tagged views.
         */
        val viewIdMap =  SparseIntArray()

        init {
            viewIdMap.put(R.id.appbar, 3)
            viewIdMap.put(R.id.content_pager, 4)
        }
    }
    /**
     * Starts as all ones until init's invalidateAll sets it to 8 (bit 3).
     */
    var dirtyFlags: Long = -1
    /**
     * The listener currently added to tabs, kept so the next rebind can remove it. TabLayout keeps
     * a list of added listeners, so without this field each rebind would add one more.
     */
    private var boundTabSelectedListener: TabLayout.OnTabSelectedListener? = null

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewIdMap))

    init {
        (os[0] as LinearLayout).setTag(null)
        button.setTag(null)
        tabs.setTag(null)

        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        val l: Long
        synchronized(this) {
            l = dirtyFlags
            dirtyFlags = 0
        }
        val viewModel: TimelineRootViewModel? = this.viewModel

        // 15 covers bits 0 to 3. Masks 13 (8+4+1) and 14 (8+4+2) give each field its own bit plus
        // bits 2 and 3, so invalidateAll's value of 8 re-reads both fields.
        val anyFieldChanged = (l and 15) != 0L
        var viewModelTabSelectedListenerGetValue: TabLayout.OnTabSelectedListener? = null
        var viewModelButtonClickGetValue: View.OnClickListener? = null

        if (anyFieldChanged) {

            val tabSelectedListenerChanged = (l and 13) != 0L
            if (tabSelectedListenerChanged) {
                val viewModelTabSelectedListener = viewModel?.tabSelectedListener
                updateLiveDataRegistration(0, viewModelTabSelectedListener)
                viewModelTabSelectedListenerGetValue = viewModelTabSelectedListener?.value
            }

            val buttonClickChanged = (l and 14) != 0L
            if (buttonClickChanged) {
                val viewModelButtonClick = viewModel?.buttonClick
                updateLiveDataRegistration(1, viewModelButtonClick)
                viewModelButtonClickGetValue = viewModelButtonClick?.value
            }
        }

        val bindButtonClick = (l and 14) != 0L
        if (bindButtonClick) {
            button.setOnClickListener(viewModelButtonClickGetValue)
        }

        val bindTabSelectedListener = (l and 13) != 0L
        if (bindTabSelectedListener) {
           // Removes the previous listener before adding the new one; a null value leaves tabs
           // with no listener from this binding.
           boundTabSelectedListener?.let { tabs.removeOnTabSelectedListener(it) }
           boundTabSelectedListener = viewModelTabSelectedListenerGetValue
           viewModelTabSelectedListenerGetValue?.let { tabs.addOnTabSelectedListener(it) }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * Sets only bit 3 and drops any other pending bits; both masks include it, so the next pass
     * rebinds both fields.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L
        }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        observable: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelTabSelectedListener(observable as MutableLiveData<*>?, fieldId)
            1 -> return onChangeViewModelButtonClick(observable as MutableLiveData<*>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelTabSelectedListener(
        Observable: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        var bl = false
        // Bit 0 feeds mask 13. Only fieldId 0 marks it, and a true result lets the binding
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1L
            }
            bl = true
        }
        return bl
    }

    private fun onChangeViewModelButtonClick(
        Observable: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        var bl = false
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 1 feeds mask 14, which re-reads buttonClick and rebinds the button's click
                // listener.
                this.dirtyFlags = this.dirtyFlags or 2L
            }
            bl = true
        }
        return bl
    }
}
