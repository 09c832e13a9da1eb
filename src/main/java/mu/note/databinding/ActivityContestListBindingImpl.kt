/*
 * Binds a contest list screen to a ContestListViewModel. The view model's handled LiveData
 * controls whether the pager accepts swipe input, and its isLoading LiveData controls the progress
 * bar's visibility. onFieldChange turns a change in a registered LiveData, or in the included
 * toolbar binding, into a dirty bit in mDirtyFlags, and invalidateAll or setViewModel set broader
 * bits. executeBindings takes and clears those bits under the lock, re-reads only the values whose
 * bits are set, applies them to the views and then runs the toolbar binding.
 */
package mu.note.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import mu.note.BR
import mu.note.R
import mu.note.presentation.contest.ContestListViewModel
import mu.note.util.VisibilityUtil

@Suppress("unused")
class ActivityContestListBindingImpl private constructor(
    view: View,
    bindings: Array<Any?>
) : ActivityContestListBinding(
    null,
    view,
    // toolbar
    bindings[3] as IncludeToolbarBinding?,
    // viewPager
    bindings[1] as ViewPager2?,
    // progressBar
    bindings[2] as ProgressBar?,
    // tabLayout
    bindings[4] as TabLayout?
) {

    /**
     * Bit map: 0x1 toolbar, 0x2 handled, 0x4 isLoading, 0x8 view model, 0x10 full refresh. Here
     * 0x8 is set only through setViewModel's -1. Every read and write of this field holds
     * synchronized(this).
     */
    private var mDirtyFlags: Long = -1

    /**
     * mapBindings fills a five-slot array from the view tree: slot 0 is the root, slot 3 is the
     * included toolbar per sIncludes, and slot 4 is the view with id tab per sViewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 5, sIncludes, sViewsWithIds))

    init {
        // Attaches the included toolbar binding to this one as its container.
        setContainedBinding(this.includeToolbar)
        (bindings[0] as androidx.constraintlayout.widget.ConstraintLayout).tag = null
        // Clears the tags that mapBindings used to locate the bound views.
        this.viewPager.tag = null
        this.progressBar.tag = null
        // Stores this binding on the root view so it can be fetched from the view later.
        view.setTag(R.id.dataBinding, this)
        // Starts with a full refresh so the first executeBindings applies every value.
        invalidateAll()
    }


    /**
     * Pending work means an own dirty bit is set or the included toolbar has pending work. The
     * toolbar check runs outside the lock.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Setting every bit (-1) makes the next pass re-read and re-register both LiveData from the
     * new view model. A null view model yields false for both values.
     */
    override fun setViewModel(viewModel: ContestListViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = -1L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Every variable id is refused with false, so the view model reaches this class only through
     * setViewModel.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun invalidateAll() {
        synchronized(this) {
            // 16 is 0x10, which lies in both 0x1a and 0x1c, so both views are refreshed.
            mDirtyFlags = 16
        }
        includeToolbar.invalidateAll()
        requestRebind()
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        // The toolbar gets the same owner so its LiveData observations follow the same lifecycle.
        includeToolbar.lifecycleOwner = owner
    }

    /**
     * Local ids match the slots used here: 0 for the toolbar, and 1 and 2 for the LiveData
     * registered in executeBindings. Any other id is ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                return onChangeToolbar(`object` as IncludeToolbarBinding?, fieldId)

            }
            1 -> {
                return onChangeViewmodelHandled(`object` as MutableLiveData<*>?, fieldId)

            }
            2 -> {
                return onChangeViewmodelIsLoading(`object` as MutableLiveData<*>?, fieldId)

            }
            else -> false
        }
    }
    /**
     * Each onChange handler sets its one bit only for BR._all and returns whether it did, so other
     * field ids trigger no rebind.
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
    private fun onChangeViewmodelIsLoading(objectToField: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    private fun onChangeViewmodelHandled(objectToField: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a change arriving during the pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewmodelHandledGetValue: Boolean = false
        var progressBarVisibility: Int = 0
        val viewmodel: ContestListViewModel? = viewModel
        var viewmodelIsLoadingGetValue: Boolean = false
        if (dirtyFlags and 0x1eL != 0L) {
            // Example: a handled change sets 0x2. 0x2 and 0x1a is nonzero, so the pager is
            // updated, while 0x2 and 0x1c is zero, so the progress bar is left alone.
            if (dirtyFlags and 0x1aL != 0L) {
                val viewmodelHandled = viewmodel?.handled
                // Re-registers slot 1 to the current LiveData, or to none when the view model is
                // null, so later changes come back through onFieldChange.
                updateLiveDataRegistration(1, viewmodelHandled)
                // safeUnbox turns a null value into false, which disables user input on the pager.
                viewmodelHandledGetValue = safeUnbox(viewmodelHandled?.value)
            }
            if (dirtyFlags and 0x1cL != 0L) {
                val viewmodelIsLoading = viewmodel?.isLoading
                updateLiveDataRegistration(2, viewmodelIsLoading)
                viewmodelIsLoadingGetValue = safeUnbox(viewmodelIsLoading?.value)
                progressBarVisibility = VisibilityUtil.visibleOrGone(viewmodelIsLoadingGetValue)
            }
        }
        if (dirtyFlags and 0x1aL != 0L) {
            this.viewPager.isUserInputEnabled = viewmodelHandledGetValue
        }
        if (dirtyFlags and 0x1cL != 0L) {
            this.progressBar.visibility = progressBarVisibility
        }
        // The toolbar's own bindings run on every pass, since its bit 0x1 is in neither mask
        // above.
        executeBindingsOn(includeToolbar)
    }

    companion object {
        /**
         * The root, slot 0, holds one include: include_toolbar, placed in slot 3.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(5).apply {
            setIncludes(0, arrayOf("include_toolbar"), intArrayOf(3), intArrayOf(R.layout.include_toolbar))
        }
        /**
         * The tab view is found by its id and goes to slot 4.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.tab, 4)
        }
    }
}
