/*
 * Binds a home screen to a HomeViewModel by feeding four LiveData values into a bottom navigation
 * bar and a ViewPager2. These values are the item-selected listener, the item-reselected listener,
 * the pager adapter and the offscreen page limit. onFieldChange turns a change in one registered
 * LiveData into its own dirty bit, and invalidateAll sets a bit that every group tests.
 * executeBindings takes and clears the bits under a lock and re-reads and re-registers only the
 * LiveData whose bits are set. It then applies the listeners first, the adapter next and the page
 * limit last. With no included layouts, the dirty field alone decides whether work is pending.
 */
package mu.note.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import mu.note.BR
import mu.note.R
import mu.note.adapter.timeline.HomeBottomTabFragmentAdapter
import mu.note.presentation.home.HomeViewModel

@Suppress("unused")
class ActivityHomeBindingImpl private constructor(
    view: View,
    bindings: Array<Any?>
) : ActivityHomeBinding(
    null,
    view,
    // bottomNavigation
    bindings[2] as BottomNavigationView?,
    // viewPager
    bindings[1] as ViewPager2?,
    // coordinatorLayout
    bindings[3] as CoordinatorLayout?
) {

    /**
     * Bit map: 0x1 pageLimit, 0x2 onItemSelectedListener, 0x4 adapter, 0x8
     * onItemReselectedListener, 0x10 view model, 0x20 full refresh. Every read and write holds
     * synchronized(this).
     */
    private var mDirtyFlags: Long = -1

    /**
     * Four slots with no includes; slot 3 is the coordinator layout, found by id through
     * sViewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds))

    init {
        // Clears the lookup tags on the bound views and the root, then stores this binding on the
        // root under R.id.dataBinding.
        this.bottomNavigation.tag = null
        this.viewPager.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        view.setTag(R.id.dataBinding, this)
        // A full refresh makes the first pass set both listeners, the adapter and the page limit.
        invalidateAll()
    }


    /**
     * Only the own dirty bits are checked, since this layout has no child bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Every variable id is refused with false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun invalidateAll() {
        synchronized(this) {
            // 32 is bit 0x20, which is part of every mask that executeBindings tests.
            mDirtyFlags = 32
        }
        requestRebind()
    }


    /**
     * The local id equals the slot passed to updateLiveDataRegistration: 0 pageLimit, 1
     * onItemSelectedListener, 2 adapter, 3 onItemReselectedListener. Unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                return onChangeViewmodelPageLimit(`object` as MutableLiveData<*>?, fieldId)

            }
            1 -> {
                return onChangeViewmodelIsSelected(`object` as MutableLiveData<*>?, fieldId)

            }
            2 -> {
                return onChangeViewmodelAdapter(`object` as MutableLiveData<*>?, fieldId)

            }
            3 -> {
                return onChangeViewmodelOnItemReselectedListener(`object` as MutableLiveData<*>?, fieldId)

            }
            else -> false
        }
    }
    /**
     * Each handler below marks its one bit only for BR._all and reports whether it did; any other
     * field id leaves the flags untouched.
     */
    private fun onChangeViewmodelPageLimit(objectToField: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeViewmodelIsSelected(objectToField: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    private fun onChangeViewmodelAdapter(objectToField: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    private fun onChangeViewmodelOnItemReselectedListener(objectToField: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a change arriving during the pass
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewmodelSetOnItemReselectedListener: NavigationBarView.OnItemReselectedListener? = null
        var viewmodelSetOnItemSelectedListener: NavigationBarView.OnItemSelectedListener? = null
        val viewmodel: HomeViewModel? = viewModel
        var viewmodelAdapterGetValue: HomeBottomTabFragmentAdapter? = null
        var offscreenPageLimit: Int = 0
        // 0x3f covers every bit, so this block is skipped only when nothing is dirty.
        if (dirtyFlags and 0x3fL != 0L) {
            // 0x31 means pageLimit, view model or full refresh. Example: a pageLimit change alone
            // sets 0x1, so only this read and the matching offscreenPageLimit write run.
            if (dirtyFlags and 0x31L != 0L) {
                val viewmodelPageLimit = viewmodel?.pageLimit
                updateLiveDataRegistration(0, viewmodelPageLimit)
                // A null view model or a null value falls back to
                // ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT.
                offscreenPageLimit = viewmodelPageLimit?.value ?: ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            }
            if (dirtyFlags and 0x32L != 0L) {
                val viewmodelOnItemSelectedListener = viewmodel?.onItemSelectedListener
                // Slot 1 is the LiveData that onChangeViewmodelIsSelected watches; re-registering
                // keeps it pointed at the current view model's instance.
                updateLiveDataRegistration(1, viewmodelOnItemSelectedListener)
                // The listener stays null when the view model or its value is null, and that null
                // is what gets passed to the bar.
                viewmodelSetOnItemSelectedListener = viewmodelOnItemSelectedListener?.value
            }
            if (dirtyFlags and 0x34L != 0L) {
                val viewmodelAdapter = viewmodel?.adapter
                updateLiveDataRegistration(2, viewmodelAdapter)
                // Stays null when there is no view model or no value.
                viewmodelAdapterGetValue = viewmodelAdapter?.value
            }
            if (dirtyFlags and 0x38L != 0L) {
                val viewmodelOnItemReselectedListener = viewmodel?.onItemReselectedListener
                updateLiveDataRegistration(3, viewmodelOnItemReselectedListener)
                viewmodelSetOnItemReselectedListener = viewmodelOnItemReselectedListener?.value
            }
        }
        // Each view write is guarded by the same mask as its read, so a group that is not dirty
        // keeps whatever the view already holds.
        if (dirtyFlags and 0x38L != 0L) {
            this.bottomNavigation.setOnItemReselectedListener(viewmodelSetOnItemReselectedListener)
        }
        if (dirtyFlags and 0x32L != 0L) {
            this.bottomNavigation.setOnItemSelectedListener(viewmodelSetOnItemSelectedListener)
        }
        if (dirtyFlags and 0x34L != 0L) {
            // Within one pass the adapter is set before the offscreen page limit.
            this.viewPager.adapter = viewmodelAdapterGetValue
        }
        if (dirtyFlags and 0x31L != 0L) {
            this.viewPager.offscreenPageLimit = offscreenPageLimit
        }
    }

    companion object {
        /**
         * Only the coordinator layout is found by id; it maps to slot 3.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.coordinator_layout, 3)
        }
    }
}
