/*
 * Binds a badge screen to a BadgeViewModel. The screen holds an included toolbar, a
 * SwipeRefreshLayout and a WebView, and the view model's refresh listener and refreshing flag are
 * pushed into the SwipeRefreshLayout. A LiveData change reaches onFieldChange, which sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits and re-reads
 * only the values they guard. The toolbar is a child binding that receives this binding's
 * invalidation, pending checks, lifecycle owner and binding passes. Bits: 0x1 toolbar, 0x2
 * listener LiveData, 0x4 refreshing LiveData, 0x8 set only by setViewModel's -1, and 0x10 full
 * invalidation.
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
import mu.note.presentation.dashboard.BadgeViewModel;

public class ActivityBadgeBindingImpl extends ActivityBadgeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 is the root LinearLayout, 1 the SwipeRefreshLayout, 2 the binding
        // of include_toolbar laid out inside slot 0, and 3 the WebView, which is looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0, new String[] {"include_toolbar"}, new int[] {2},
            new int[] { R.layout.include_toolbar });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 3);
    }

    public ActivityBadgeBindingImpl(View root) {
        // mapBindings walks the view tree once and fills a four-element array indexed by the slot
        // numbers above. The private constructor then casts each entry to its type.
        this(root, ViewDataBinding.mapBindings(null, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBadgeBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (IncludeToolbarBinding) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            , (WebView) bindings[3]
            );
        // Registering the toolbar as a contained binding ties it to this one, so both are driven
        // by this binding's passes.
        ViewDataBinding toolbarBinding = this.toolbar;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Clearing the tags that mapBindings used to find the views, then storing this binding
        // under R.id.dataBinding on the root, lets the root be mapped back to this binding.
        this.refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The all-ones initializer is replaced here by 0x10. That bit lies inside every mask in
        // executeBindings, so the first pass still binds everything.
        invalidateAll();
    }

    /**
     * Setting -1 marks every bit dirty, including 0x8. The next pass therefore re-reads both
     * LiveData fields from the new model and moves the observers onto them.
     */
    public void setViewModel(BadgeViewModel viewModel) {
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

    /**
     * 0x10 belongs to the constant color bindings and is part of both value masks (0x1a =
     * 0x10|0x8|0x2, 0x1c = 0x10|0x8|0x4), so setting it alone refreshes every view. The toolbar is
     * invalidated as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();

        requestRebind();
    }

    /**
     * Reports pending work while this binding has any dirty bit, or while the toolbar still has
     * its own pending work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The local field ids match the slots passed to updateLiveDataRegistration: 1 is the refresh
     * listener LiveData and 2 the refreshing flag. A true result tells the base class that a
     * rebind is needed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelOnRefreshListener((MutableLiveData<SwipeRefreshLayout.OnRefreshListener>) object, fieldId);
            case 2 :
                return onChangeViewModelRefreshing((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 is BR._all: the whole object changed
    private boolean onChangeToolbar(IncludeToolbarBinding toolbar, int fieldId) {
        // Bit 0x1 is in no mask tested by executeBindings. A toolbar change therefore only marks
        // this binding pending, and executeBindingsOn rebinds the toolbar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnRefreshListener(MutableLiveData<SwipeRefreshLayout.OnRefreshListener> ViewModelOnRefreshListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(MutableLiveData<Boolean> ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock. A LiveData change that lands
        // while this pass runs sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelRefreshingGet = null;
        SwipeRefreshLayout.OnRefreshListener viewModelOnRefreshListenerGet = null;
        BadgeViewModel viewModel = mViewModel;
        MutableLiveData<Boolean> viewModelRefreshing = null;
        MutableLiveData<SwipeRefreshLayout.OnRefreshListener> viewModelOnRefreshListener = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingGet = false;

        // 0x1e covers 0x2, 0x4, 0x8 and 0x10, so a toolbar-only change (0x1) skips every read.
        if ((dirtyFlags & 0x1eL) != 0) {

                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.onRefreshListener
                            viewModelOnRefreshListener = viewModel.onRefreshListener;
                        }
                        // Each run of this block re-registers slot 1 on whatever LiveData the
                        // current model holds. With a null model the slot receives null.
                        updateLiveDataRegistration(1, viewModelOnRefreshListener);

                        if (viewModelOnRefreshListener != null) {
                            // read viewModel.onRefreshListener.getValue()
                            viewModelOnRefreshListenerGet = viewModelOnRefreshListener.getValue();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.refreshing
                            viewModelRefreshing = viewModel.refreshing;
                        }
                        updateLiveDataRegistration(2, viewModelRefreshing);


                        // A null model, a missing LiveData or an unset value leaves the Boolean
                        // null, and safeUnbox turns that into false, so the layout stops
                        // refreshing.
                        if (viewModelRefreshing != null) {
                            // read viewModel.refreshing.getValue()
                            viewModelRefreshingGet = viewModelRefreshing.getValue();
                        }


                        // read safeUnbox(viewModel.refreshing.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingGet = ViewDataBinding.safeUnbox(viewModelRefreshingGet);
                }
        }
        // Worked case: if only the refreshing flag changed, dirtyFlags is 0x4. Since 0x4 & 0x1a is
        // 0, the listener is left as it is and only setSwipeRefreshing runs.
        if ((dirtyFlags & 0x1aL) != 0) {

            DataBindingAttribute.setRefreshListener(this.refreshLayout, viewModelOnRefreshListenerGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            DataBindingAttribute.setSwipeRefreshing(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingGet);
        }
        // The colors come only from resources and are reapplied only on a full invalidation (0x10,
        // or -1 from setViewModel), never on a LiveData change.
        if ((dirtyFlags & 0x10L) != 0) {

            DataBindingAttribute.setProgressBackgroundColor(this.refreshLayout,  ViewDataBinding.getColorFromResource(refreshLayout, R.color.surface_normal));
            DataBindingAttribute.setRefreshColors(this.refreshLayout,  ViewDataBinding.getColorFromResource(refreshLayout, R.color.surface_primary));
        }
        // The toolbar's own pending bindings run after this binding's views are updated.
        executeBindingsOn(toolbar);
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
