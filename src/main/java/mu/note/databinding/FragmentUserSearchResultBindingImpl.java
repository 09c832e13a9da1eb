/*
 * Binds the user search result fragment, which holds a list, a refresh layout and two included
 * layouts for the empty-result and loading-error states. It binds no expressions of its own.
 * Instead, invalidation, the pending check, the lifecycle owner and execution are each forwarded
 * to both included bindings, so they stay in step with this one.
 */
package mu.note.databinding;

import mu.note.BR;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import mu.note.presentation.search.fragment.UserSearchResultViewModel;
import android.widget.FrameLayout;


import mu.note.R;

public class FragmentUserSearchResultBindingImpl extends FragmentUserSearchResultBinding {

    /**
     * Declares the includes on the root (index 0). include_empty_search_result maps to binding
     * slot 1 and include_loading_error to slot 2, out of 5 slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0, new String[] {"include_empty_search_result", "include_loading_error"},
                new int[] {1, 2},
                new int[] {R.layout.include_empty_search_result, R.layout.include_loading_error});
    }

    public FragmentUserSearchResultBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, sIncludes, null));
    }

    private FragmentUserSearchResultBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (IncludeEmptySearchResultBinding) bindings[1]
            , (IncludeLoadingErrorBinding) bindings[2]
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[4]);
        // Registers both included bindings as contained ones before the invalidateAll below
        // forwards to them.
        setContainedBinding(this.emptySearch);
        setContainedBinding(this.loadingError);
        this.list.setTag(null);
        this.refreshLayout.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * The model is stored and all flags are set, but executeBindings reads nothing from it, so
     * setting it only causes the included layouts to be rebound.
     */
    public void setViewModel(UserSearchResultViewModel viewModel) {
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
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        emptySearch.invalidateAll();
        loadingError.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts, even when this binding's own flags are
        // clear.
        if (emptySearch.hasPendingBindings()) {
            return true;
        }
        if (loadingError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptySearch.setLifecycleOwner(lifecycleOwner);
        loadingError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of the included layouts, the empty-result one first and then
        // loading-error.
        executeBindingsOn(emptySearch);
        executeBindingsOn(loadingError);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
