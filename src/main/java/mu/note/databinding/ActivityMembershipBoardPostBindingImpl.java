/*
 * Binds a MembershipBoardPostViewModel to a SwipeRefreshLayout and an included toolbar binding;
 * the WebView is only located by id. Two LiveData fields feed the layout, a refresh listener and a
 * refreshing flag. onFieldChange sets one bit per change, and executeBindings takes and clears the
 * bits, re-reads the flagged LiveData, updates the layout and then runs the toolbar binding's
 * pending work. Spinner colors come from color resources and are applied only on a full refresh.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import mu.note.R;

public class ActivityMembershipBoardPostBindingImpl extends ActivityMembershipBoardPostBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the include_toolbar layout sits inside the root (slot 0) and is bound into
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0, new String[] {"include_toolbar"}, new int[] {2},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The WebView is found by its id and lands in slot 3.
        sViewsWithIds.put(R.id.webView, 3);
    }

    /**
     * Bits: 0x1 toolbar, 0x2 refresh listener, 0x4 refreshing, 0x10 full refresh; updated under
     * synchronized(this) after construction.
     */
    public long mDirtyFlags = -1L;

    public ActivityMembershipBoardPostBindingImpl(View view) {
        this(view, mapBindings(null, view, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMembershipBoardPostBindingImpl(View view,
            Object[] bindings) {
        // Slot 1 is the SwipeRefreshLayout, slot 2 the toolbar binding and slot 3 the WebView; the
        // leading null is the binding component.
        super(null, view, (mu.note.databinding.IncludeToolbarBinding) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
                , (android.webkit.WebView) bindings[3]
                );
        this.mDirtyFlags = -1L;
        // Attaches the included toolbar binding to this one; the null check covers an include slot
        // that was not filled.
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        this.refreshLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // Overwrites -1L with 0x10 and requests the first pass, which covers every block because
        // each mask includes 0x10.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeToolbarBinding((mu.note.databinding.IncludeToolbarBinding) object, fieldId);
        case 1 :
            return onChangeViewModelRefreshListener((androidx.lifecycle.MutableLiveData<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener>) object, fieldId);
        case 2 :
            return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(mu.note.databinding.IncludeToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshListener(androidx.lifecycle.MutableLiveData<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener> ViewModelRefreshListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing the flags inside one lock keeps a change made mid-pass for the
        // following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListenerGet = null;
        int androidxSwiperefreshlayoutWidgetSwipeRefreshLayoutColorRefreshViewModelRoot0x1p = 0;
        int androidxSwiperefreshlayoutWidgetSwipeRefreshLayoutBackgroundColorRefreshViewModelRoot0x1p = 0;
        java.lang.Boolean viewModelRefreshingGet = null;
        boolean boolean1 = false;
        androidx.lifecycle.MutableLiveData<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener> viewModelRefreshListener = null;
        mu.note.presentation.membership.MembershipBoardPostViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefreshing = null;

        // 0x1e leaves out the toolbar bit, so a toolbar-only change reads nothing here. Example:
        // refreshing changes, so dirtyFlags is 0x4; 0x4 & 0x1a is 0, so the listener is not
        // re-read, while 0x4 & 0x1c is 0x4, so the flag is re-read and setRefreshing runs.
        if ((dirtyFlags & 0x1eL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.refreshListener
                        viewModelRefreshListener = viewModel.refreshListener;
                    }
                    // Observes the current listener LiveData under id 1 and replaces any earlier
                    // one; with no view model it stays null and the registration is dropped.
                    updateLiveDataRegistration(1, viewModelRefreshListener);


                    if (viewModelRefreshListener != null) {
                        // read viewModel.refreshListener.get()
                        viewModelRefreshListenerGet = viewModelRefreshListener.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.refreshing;
                    }
                    updateLiveDataRegistration(2, viewModelRefreshing);


                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.get()
                        viewModelRefreshingGet = viewModelRefreshing.getValue();
                    }


                    // A null or unset refreshing value unboxes to false, which turns the spinner
                    // off.
                    boolean1 = ViewDataBinding.safeUnbox(viewModelRefreshingGet);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.refreshLayout.setRefreshing(boolean1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            mu.note.DataBindingAttribute.setRefreshListener(this.refreshLayout, viewModelRefreshListenerGet);
        }
        // The colors do not depend on the view model, so they are resolved from the view's
        // resources only on a full refresh: the background from surface_normal and the spinner
        // from surface_primary.
        if ((dirtyFlags & 0x10L) != 0) {

            androidxSwiperefreshlayoutWidgetSwipeRefreshLayoutBackgroundColorRefreshViewModelRoot0x1p = ViewDataBinding.getColorFromResource(this.refreshLayout, R.color.surface_normal);
            mu.note.DataBindingAttribute.setProgressBackgroundColor(this.refreshLayout, androidxSwiperefreshlayoutWidgetSwipeRefreshLayoutBackgroundColorRefreshViewModelRoot0x1p);

            androidxSwiperefreshlayoutWidgetSwipeRefreshLayoutColorRefreshViewModelRoot0x1p = ViewDataBinding.getColorFromResource(this.refreshLayout, R.color.surface_primary);
            mu.note.DataBindingAttribute.setRefreshColors(this.refreshLayout, androidxSwiperefreshlayoutWidgetSwipeRefreshLayoutColorRefreshViewModelRoot0x1p);
        }
        // The toolbar binding runs its own pending work in this same pass.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // LiveData is observed only with a lifecycle owner; the toolbar receives the same owner.
        super.setLifecycleOwner(owner);
        toolbarBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending when any local bit is set or when the toolbar has work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets only the full-refresh bit and invalidates the toolbar, so one call refreshes
            // both.
            mDirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

}
