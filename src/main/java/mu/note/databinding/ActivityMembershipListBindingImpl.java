/*
 * Keeps the membership list screen's swipe-to-refresh layout in step with its view model. Changes
 * arrive through onFieldChange or setViewModel; each sets bits in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears those bits under the instance lock, re-reads only the
 * LiveData values whose bits are set, pushes them to the refresh layout and then rebinds the
 * included toolbar. Bit 1 tracks the toolbar, bit 2 refreshListener, bit 4 refreshing, and 16
 * marks a full refresh that also applies the colours.
 */
package mu.note.databinding;

import mu.note.BR;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import mu.note.R;

public class ActivityMembershipListBindingImpl extends ActivityMembershipListBinding {

    /**
     * Describes the toolbar include: for the layout at index 0 it fills slot 2 of the bindings
     * array and is inflated from include_toolbar.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"},
                new int[]{2}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The web view has an id but no bound expression, so it is only mapped into slot 3 of the
        // bindings array.
        sViewsWithIds.put(R.id.webView, 3);
    }

    /**
     * Starts with every bit set so nothing counts as clean before the first pass; each access in
     * this class holds the instance lock.
     */
    public long mDirtyFlags = -1L;

    public ActivityMembershipListBindingImpl(View root) {
        // mapBindings walks the view tree once and fills a four-slot array: 0 the root, 1 the
        // refresh layout, 2 the toolbar binding, 3 the web view.
        this(root, ViewDataBinding.mapBindings(null, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMembershipListBindingImpl(View root, Object[] bindings) {
        super(null, root,
                (mu.note.databinding.IncludeToolbarBinding) bindings[2],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1],
                (android.webkit.WebView) bindings[3]);
        // Making this binding the container of the toolbar binding ties the toolbar's rebinds to
        // this binding's cycle.
        ViewDataBinding child = toolbarBinding;
        if (child != null) {
            setContainedBinding(child);
        }
        // The tags that marked views for mapping are cleared now that the views are held in
        // fields.
        android.widget.RelativeLayout layout = (android.widget.RelativeLayout) bindings[0];
        layout.setTag(null);
        refreshLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        // Sets the full-refresh bit so the first pass reads every value and applies the colours.
        invalidateAll();
    }

    /**
     * Reports pending work if any own bit is set or the toolbar still has pending work; the
     * toolbar check runs outside the lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets every dirty bit so both LiveData fields are re-read and re-registered against the new
     * model before the rebind. With a null model, the next pass drops both registrations, unboxes
     * refreshing to false and passes a null listener.
     */
    public void setViewModel(mu.note.presentation.membership.MembershipListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Returns false for every variable id, so the view model can only be set through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Overwrites rather than ORs the flags with 16, which matches both read masks and the colour
     * block in executeBindings. It also invalidates the toolbar so that it rebinds in the same
     * pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Maps the slot that fired to its handler: 0 the toolbar, 1 the refresh listener LiveData, 2
     * the refreshing LiveData; any other id reports no change.
     */
    @Override
    public final boolean onFieldChange(int localFieldID, Object someFlag, int someIntAttr) {
        if (localFieldID == 0) {
            return onChangeToolbarBinding((mu.note.databinding.IncludeToolbarBinding) someFlag, someIntAttr);
        } else if (localFieldID == 1) {
            return onChangeViewModelRefreshListener((androidx.lifecycle.MutableLiveData<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener>) someFlag, someIntAttr);
        } else if (localFieldID == 2) {
            return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) someFlag, someIntAttr);
        }
        return false;
    }

    /**
     * Like the two handlers below, this marks its bit and returns true only for attribute id 0;
     * any other attribute is ignored.
     */
    private boolean onChangeToolbarBinding(mu.note.databinding.IncludeToolbarBinding someFlag, int someIntAttr) {
        if (someIntAttr == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> someFlag, int someIntAttr) {
        if (someIntAttr == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelRefreshListener(androidx.lifecycle.MutableLiveData<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener> someFlag, int someIntAttr) {
        if (someIntAttr == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Copies and clears the flags inside the lock, so a change that arrives during the pass sets
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long mDirtyFlagsLocal = 0;
        synchronized (this) {
            mDirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mu.note.presentation.membership.MembershipListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener> viewModelRefreshListener = null;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListenerGet = null;
        java.lang.Boolean viewModelRefreshingGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefreshing = null;
        boolean viewModelRefreshingViewModelRefreshingGetViewDataBindingSafeUnboxViewModelRefreshingGet = false;

        // 0x1e covers bits 2, 4, 8 and 16. For example, a change to refreshing sets only bit 4:
        // 0x1c matches and 0x1a does not, so only the refreshing value is read and pushed.
        if ((mDirtyFlagsLocal & 0x1eL) != 0) {

            if ((mDirtyFlagsLocal & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshListener
                        viewModelRefreshListener = viewModel.refreshListener;
                    }
                    // Moves the slot 1 observer onto the current LiveData, or drops it when the
                    // model is null, so a later model swap stops updates from the old one.
                    updateLiveDataRegistration(1, viewModelRefreshListener);

                    if (viewModelRefreshListener != null) {
                        // read viewModel.refreshListener.get()
                        viewModelRefreshListenerGet = viewModelRefreshListener.getValue();
                    }
            }
            if ((mDirtyFlagsLocal & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.refreshing;
                    }
                    updateLiveDataRegistration(2, viewModelRefreshing);

                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.get()
                        viewModelRefreshingGet = viewModelRefreshing.getValue();
                    }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.refreshing.get())
                viewModelRefreshingViewModelRefreshingGetViewDataBindingSafeUnboxViewModelRefreshingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshingGet);
            }
        }
        if ((mDirtyFlagsLocal & 0x1cL) != 0) {
            this.refreshLayout.setRefreshing(viewModelRefreshingViewModelRefreshingGetViewDataBindingSafeUnboxViewModelRefreshingGet);
        }
        if ((mDirtyFlagsLocal & 0x1aL) != 0) {
            // When the model or its value is absent, a null listener is passed through.
            mu.note.DataBindingAttribute.setRefreshListener(this.refreshLayout, viewModelRefreshListenerGet);
        }
        // The colours come from resources, not the model, so they are set only when bit 16 is
        // present: after invalidateAll, or after setViewModel, which sets all bits.
        if ((mDirtyFlagsLocal & 0x10L) != 0) {
            mu.note.DataBindingAttribute.setProgressBackgroundColor(this.refreshLayout, getColorFromResource(refreshLayout, R.color.surface_normal));
            mu.note.DataBindingAttribute.setRefreshColors(this.refreshLayout, getColorFromResource(refreshLayout, R.color.surface_primary));
        }
        // Runs the toolbar's pending bindings after this layout's own values have been applied.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * Passes the same lifecycle owner to the toolbar, so its LiveData observers follow the same
     * lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        toolbarBinding.setLifecycleOwner(owner);
    }
}
