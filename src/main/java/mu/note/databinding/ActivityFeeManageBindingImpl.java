/*
 * Binds the fee-management screen to a FeeManageViewModel, whose refresh listener and refreshing
 * state drive the SwipeRefreshLayout. A LiveData change reaches onFieldChange under its field id
 * and becomes a bit in mDirtyFlags. executeBindings re-reads and applies only the flagged values,
 * then executes the toolbar include. Fixed refresh colors are applied only on a setup pass. The
 * WebView is captured, but no value is bound to it here.
 */
package mu.note.databinding;

import mu.note.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.DataBindingAttribute;
import mu.note.R;
import mu.note.presentation.dashboard.FeeManageViewModel;

public class ActivityFeeManageBindingImpl extends ActivityFeeManageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    /**
     * Maps view ids to slots for views found by id rather than by tag; the WebView lands in slot
     * 3.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Field id n sets bit 1<<n, 16 is the setup bit from invalidateAll, and 8 appears only through
     * setViewModel's all-ones value; the constructor replaces the initial -1 with 16.
     */
    public long mDirtyFlags = -1L;

    static {
        // The toolbar include sits inside the root at slot 0 and its binding is stored in slot 2.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{2}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 3);
    }

    public ActivityFeeManageBindingImpl(View v) {
        this(v, mapBindings(null, v, 4, sIncludes, sViewsWithIds));
    }

    private ActivityFeeManageBindingImpl(View v, Object[] bindings) {
        // Slot 1 is the swipe layout, slot 2 the toolbar binding and slot 3 the WebView, in the
        // parent constructor's parameter order.
        super(null, v, (IncludeToolbarBinding) bindings[2], (SwipeRefreshLayout) bindings[1], (WebView) bindings[3]);
        setContainedBinding(this.toolbar);
        ((LinearLayout) bindings[0]).setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(FeeManageViewModel viewModel) {
        // The all-ones flags force the next pass to re-read both LiveData fields from the new
        // model and re-register their observers.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is part of both masks 26 and 28, so the first pass reads the listener and the
            // refreshing state and applies the colors.
            mDirtyFlags = 16L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        switch (mLocalFieldId) {
            case 0: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
            case 1: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            }
            case 2: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock keeps a change that arrives mid-pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean swipeRefreshVisible = false;
        SwipeRefreshLayout.OnRefreshListener swipeRefreshListener = null;
        FeeManageViewModel viewModel = this.mViewModel;

        // 30 is 16 + 8 + 4 + 2. For example, if only isRefreshing changed (bit 4), it passes 28
        // but not 26, so only setSwipeRefreshing runs.
        if ((30 & dirtyFlags) != 0) {

            if ((dirtyFlags & 26) != 0) {
                // read viewModel.onRefreshListener
                MutableLiveData viewModelOnRefreshListener = null;
                if (viewModel != null) {
                    viewModelOnRefreshListener = viewModel.onRefreshListener;
                }
                updateLiveDataRegistration(1, viewModelOnRefreshListener);

                if (viewModelOnRefreshListener != null) {
                    swipeRefreshListener = (SwipeRefreshLayout.OnRefreshListener) viewModelOnRefreshListener.getValue();
                }
            }
            if ((dirtyFlags & 28) != 0) {
                // read viewModel.isRefreshing
                MutableLiveData viewModelIsRefreshing = null;
                if (viewModel != null) {
                    viewModelIsRefreshing = viewModel.isRefreshing;
                }
                updateLiveDataRegistration(2, viewModelIsRefreshing);

                // A null view model, LiveData or value gives false to setSwipeRefreshing.
                swipeRefreshVisible = ViewDataBinding.safeUnbox(viewModelIsRefreshing != null ? (Boolean) viewModelIsRefreshing.getValue() : null);
            }
        }

        if ((dirtyFlags & 26) != 0) {
            DataBindingAttribute.setRefreshListener(this.swipeRefresh, swipeRefreshListener);
        }
        if ((dirtyFlags & 28) != 0) {
            DataBindingAttribute.setSwipeRefreshing(this.swipeRefresh, swipeRefreshVisible);
        }
        // Both colors are read from resources through the swipe layout's context and applied only
        // on a setup pass.
        if ((dirtyFlags & 16) != 0) {
            DataBindingAttribute.setProgressBackgroundColor(this.swipeRefresh, ViewDataBinding.getColorFromResource(this.swipeRefresh, R.color.surface_normal));
            DataBindingAttribute.setRefreshColors(this.swipeRefresh, ViewDataBinding.getColorFromResource(this.swipeRefresh, R.color.surface_primary));
        }
        // The toolbar include executes after this binding's own views are updated.
        executeBindingsOn(this.toolbar);
    }
}
