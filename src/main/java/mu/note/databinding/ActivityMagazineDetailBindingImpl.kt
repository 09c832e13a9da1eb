/*
 * Binds the magazine detail screen's views to MagazineDetailViewModel LiveData and to two included
 * layouts, a toolbar and a header. A change from an observed LiveData or an include arrives in
 * onFieldChange, which sets that source's bit in mDirtyFlags. executeBindings takes and clears
 * those bits under a lock, recomputes only the values whose masks match, writes visibilities, the
 * tab listener and the footer text, then runs the includes' bindings. invalidateAll forces a full
 * pass, and hasPendingBindings reports pending work here or in either include.
 */
package mu.note.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import mu.note.BR
import mu.note.R
import mu.note.model.magazine.Magazine
import mu.note.presentation.magazine.MagazineDetailViewModel
import mu.note.util.VisibilityUtil

/**
 * View references are cast from fixed slots of the array built by mapBindings; slot 0 is the root
 * LinearLayoutCompat, and slots 7 and 8 hold the included bindings.
 */
@Suppress("unused")
class ActivityMagazineDetailBindingImpl private constructor(
    view: View,
    bindings: Array<Any?>
) : ActivityMagazineDetailBinding(
    null,
    view,
    // appBar
    bindings[1] as AppBarLayout?,
    // tabLayout
    bindings[2] as TabLayout?,
    // divider
    bindings[3] as View?,
    // headerBinding
    bindings[8] as MagazineDetailHeaderBinding?,
    // toolbar
    bindings[7] as IncludeToolbarBinding?,
    // contentFrame
    bindings[6] as FrameLayout?,
    // magazineBottomFrame
    bindings[10] as FrameLayout?,
    // footerLayout
    bindings[4] as LinearLayout?,
    // footerText
    bindings[5] as AppCompatTextView?
) {

    /**
     * Bits 0x1 to 0x40 match local field ids 0 to 6 (bit = 1 shl id), and 0x100 means a full pass.
     * Bits 0x200 to 0x1000 are branch bits set only on the local copy inside executeBindings. The
     * initial -1 has every bit set until init's invalidateAll replaces it with 0x100.
     */
    private var mDirtyFlags: Long = -1

    /**
     * Eleven slots; sIncludes supplies the indices of the two includes and sViewsWithIds the
     * indices of the two id-only views.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 11, sIncludes, sViewsWithIds))

    /**
     * Clears the tags on each bound view and the root, registers both includes as contained
     * bindings, and tags the view with this binding under R.id.dataBinding before invalidateAll
     * schedules the first pass.
     */
    init {
        this.appBar.tag = null
        this.tabLayout.tag = null
        this.divider.tag = null
        setContainedBinding(this.headerBinding)
        setContainedBinding(this.toolbarBinding)
        this.contentFrame.tag = null
        (bindings[0] as LinearLayoutCompat).tag = null
        this.footerLayout.tag = null
        this.footerText.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }


    /**
     * Reads its own flags under the lock, then asks the includes outside it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true
        }
        if (headerBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Returns false for every id; executeBindings reads the inherited viewModel property instead.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x100 is in every mask tested later, so one pass recomputes
            // every value and also sets the footer text.
            mDirtyFlags = 256
        }
        toolbarBinding.invalidateAll()
        headerBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Copies the owner to both includes so that their LiveData observation follows the same
     * lifecycle.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        toolbarBinding.lifecycleOwner = owner
        headerBinding.lifecycleOwner = owner
    }

    /**
     * Ids 1 to 5 are the ones passed to updateLiveDataRegistration, and 0 and 6 are the includes;
     * any other id returns false and marks nothing.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                return onChangeToolbar(`object` as IncludeToolbarBinding?, fieldId)

            }
            1 -> {
                return onChangeViewmodelIsMagazineForbidden(`object` as MutableLiveData<*>?, fieldId)

            }
            2 -> {
                return onChangeViewmodelTabSelectedListener(`object` as MutableLiveData<*>?, fieldId)

            }
            3 -> {
                return onChangeViewmodelMagazine(`object` as MutableLiveData<*>?, fieldId)

            }
            4 -> {
                return onChangeViewmodelTabIndex(`object` as MutableLiveData<*>?, fieldId)

            }
            5 -> {
                return onChangeViewmodelIsUserLoggedIn(`object` as MutableLiveData<*>?, fieldId)

            }
            6 -> {
                return onChangeHeaderBinding(`object` as MagazineDetailHeaderBinding?, fieldId)

            }
            else -> false
        }
    }
    /**
     * Only a whole-object change (BR._all) marks the source dirty and triggers a rebind; any other
     * field id returns false. Each handler below follows this pattern with its own bit.
     */
    private fun onChangeToolbar(objectToField: IncludeToolbarBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeViewmodelIsMagazineForbidden(objectToField: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    private fun onChangeViewmodelTabSelectedListener(objectToField: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    private fun onChangeViewmodelMagazine(objectToField: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }
    private fun onChangeViewmodelTabIndex(objectToField: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }
    private fun onChangeViewmodelIsUserLoggedIn(objectToField: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }
    private fun onChangeHeaderBinding(objectToField: MagazineDetailHeaderBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Example: a logged-in user viewing someone else's unpurchased magazine sets 0x1000, so the
     * magazine is read and isNotOwnMagazine becomes true. That sets 0x400, isUnPurchasedMagazine
     * becomes true, and the footer gets visibleOrGone(true). For a logged-out user, 0x800 is set
     * instead, isNotOwnMagazine is forced to false, and the footer gets visibleOrGone(false).
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        // Because the flags are swapped to zero under the lock, a change that arrives during this
        // pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewmodel: MagazineDetailViewModel? = viewModel
        var purchaseCautionVisibility: Int = 0
        var magazineFrameVisibility: Int = 0
        var viewModelTabSelectedListener: TabLayout.OnTabSelectedListener? = null
        var tabLayoutVisibility: Int = 0
        var dividerVisibility: Int = 0
        var viewmodelIsUserLoggedInGetValue: Boolean = false
        // 0x1be covers every LiveData bit plus 0x80 and 0x100; each inner mask pairs one source
        // bit with those two shared bits.
        if (dirtyFlags and 0x1beL != 0L) {
            if (dirtyFlags and 0x182L != 0L) {
                val viewmodelIsMagazineForbidden = viewmodel?.isMagazineForbidden
                // Re-registering ties the observer under id 1 to the current LiveData. A null view
                // model yields null here, and safeUnbox turns a null value into false.
                updateLiveDataRegistration(1, viewmodelIsMagazineForbidden)
                magazineFrameVisibility = VisibilityUtil.visibleOrGone(safeUnbox(viewmodelIsMagazineForbidden?.value))
            }
            if (dirtyFlags and 0x184L != 0L) {
                val viewmodelTabSelectedListener = viewmodel?.tabSelectedListener
                updateLiveDataRegistration(2, viewmodelTabSelectedListener)
                viewModelTabSelectedListener = viewmodelTabSelectedListener?.value
            }
            if (dirtyFlags and 0x190L != 0L) {
                // hasMultipleMenus is registered under id 4; its single value drives the tab
                // layout and the divider in opposite directions.
                val viewmodelTabIndex = viewmodel?.hasMultipleMenus
                updateLiveDataRegistration(4, viewmodelTabIndex)
                val viewmodelTabIndexGetValue = safeUnbox(viewmodelTabIndex?.value)
                tabLayoutVisibility = VisibilityUtil.visibleOrGone(viewmodelTabIndexGetValue)
                dividerVisibility = VisibilityUtil.visibleOrGone(!viewmodelTabIndexGetValue)
            }
            if (dirtyFlags and 0x1a8L != 0L) {
                val viewmodelIsUserLoggedIn = viewmodel?.isUserLoggedIn
                updateLiveDataRegistration(5, viewmodelIsUserLoggedIn)
                viewmodelIsUserLoggedInGetValue = safeUnbox(viewmodelIsUserLoggedIn?.value)
                // The magazine is only looked at when the user is logged in
                if (viewmodelIsUserLoggedInGetValue) {
                    // Branch bits gate later blocks: 0x1000 lets the magazine block run, while
                    // 0x800 leaves it skipped.
                    dirtyFlags = dirtyFlags or 0x1000L
                } else {
                    dirtyFlags = dirtyFlags or 0x800L
                }
            }
        }
        var viewmodelMagazine: MutableLiveData<Magazine>? = null
        var magazine: Magazine? = null
        var isNotOwnMagazine: Boolean = false
        if (dirtyFlags and 0x1000L != 0L) {
            viewmodelMagazine = viewmodel?.magazine
            updateLiveDataRegistration(3, viewmodelMagazine)
            magazine = viewmodelMagazine?.value
            isNotOwnMagazine = !(magazine?.isOwnMagazine() ?: false)
        }
        // When login or magazine bits are dirty, a logged-out user is never treated as viewing
        // someone else's magazine; otherwise the flag is reset to false.
        if (dirtyFlags and 0x1a8L != 0L) {
            if (!viewmodelIsUserLoggedInGetValue) {
                isNotOwnMagazine = false
            }
            // The purchase state is only looked at for someone else's magazine
            if (isNotOwnMagazine) {
                dirtyFlags = dirtyFlags or 0x400L
            } else {
                dirtyFlags = dirtyFlags or 0x200L
            }
        } else {
            isNotOwnMagazine = false
        }
        var isUnPurchasedMagazine: Boolean = false
        // Reads viewmodel.magazine again and re-registers id 3, so the purchase check uses the
        // live value; a null magazine counts as not unpurchased.
        if (dirtyFlags and 0x400L != 0L) {
            if (viewmodel != null) {
                viewmodelMagazine = viewmodel.magazine
            }
            updateLiveDataRegistration(3, viewmodelMagazine)
            if (viewmodelMagazine != null) {
                magazine = viewmodelMagazine.value
            }
            isUnPurchasedMagazine = magazine?.isUnPurchasedMagazine ?: false
        }
        if (dirtyFlags and 0x1a8L != 0L) {
            // The footer's visibility needs both conditions; each one stays false when its block
            // was skipped.
            purchaseCautionVisibility = VisibilityUtil.visibleOrGone(isNotOwnMagazine && isUnPurchasedMagazine)
        }
        if (dirtyFlags and 0x190L != 0L) {
            this.tabLayout.visibility = tabLayoutVisibility
            this.divider.visibility = dividerVisibility
        }
        if (dirtyFlags and 0x184L != 0L) {
            // A null listener adds nothing; a non-null one is added on every pass where 0x4, 0x80
            // or 0x100 is dirty.
            viewModelTabSelectedListener?.let { this.tabLayout.addOnTabSelectedListener(it) }
        }
        if (dirtyFlags and 0x180L != 0L) {
            // The header gets the same view model on a full pass or when 0x80 is set.
            this.headerBinding.setViewModel(viewmodel)
        }
        if (dirtyFlags and 0x182L != 0L) {
            this.contentFrame.visibility = magazineFrameVisibility
        }
        if (dirtyFlags and 0x1a8L != 0L) {
            this.footerLayout.visibility = purchaseCautionVisibility
        }
        // Only a full pass sets the caution text, because this mask contains 0x100 alone.
        if (dirtyFlags and 0x100L != 0L) {
            TextViewBindingAdapter.setText(
                this.footerText,
                this.footerText.resources.getString(R.string.magazine_forbidden_purchase_caution)
            )
        }
        // The includes bind after this layout's views, so their pending changes are flushed in the
        // same pass.
        executeBindingsOn(toolbarBinding)
        executeBindingsOn(headerBinding)
    }

    companion object {
        /**
         * Slot 0 maps include_toolbar to binding index 7 and slot 1 maps magazine_detail_header to
         * index 8, matching the constructor's casts.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(11).apply {
            setIncludes(0, arrayOf("include_toolbar"), intArrayOf(7), intArrayOf(R.layout.include_toolbar))
            setIncludes(1, arrayOf("magazine_detail_header"), intArrayOf(8), intArrayOf(R.layout.magazine_detail_header))
        }
        /**
         * magazine_root maps to index 9 and magazine_content to index 10, which is the slot cast
         * to magazineBottomFrame.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.magazine_root, 9)
            put(R.id.magazine_content, 10)
        }
    }
}
