/*
 * Binds a horizontal-timeline fragment layout to an AllTimelineViewModel. It maps the layout's
 * root, swipe-refresh container, list and two included layouts (an empty state and a loading-error
 * state), then keeps them in step with the view model's LiveData fields. LiveData changes arrive
 * through onFieldChange, which sets one bit per field in mDirtyFlags, and setViewModel and
 * invalidateAll set wider bits. executeBindings later takes and clears the flags and updates only
 * the views whose bits are set. The shared flag word is guarded by synchronized(this), and the
 * included bindings are rebound after this binding's own views.
 */
package mu.note.databinding;

import mu.note.BR;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.DataBindingAttribute;
import mu.note.R;
import mu.note.adapter.timeline.AllTimelineAdapter;
import mu.note.presentation.timeline.fragment.AllTimelineViewModel;
import mu.note.util.VisibilityUtil;

public class FragmentTimelineHorizonBindingImpl extends FragmentTimelineHorizonBinding  {

    /**
     * Describes the two layouts included under view index 0, giving each its layout name, its slot
     * in the bindings array (3 and 4) and its layout resource.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Five slots: 0 the root FrameLayout, 1 the refresh layout, 2 the RecyclerView, 3 and 4
        // the included bindings, matching the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0,
            new String[] {"include_empty_timeline", "include_loading_error"},
            new int[] {3, 4},
            new int[] {R.layout.include_empty_timeline, R.layout.include_loading_error});
    }
    /**
     * Bits: 1 refreshListener, 2 loadingErrorState, 4 emptyState, 8 retryListener, 16 isEmpty, 32
     * isLoading, 64 adapter. Bit 128 is only set through the all-ones value from setViewModel, and
     * bit 256 is set by invalidateAll; -1 sets every bit.
     */
    public long mDirtyFlags = -1L;

    public FragmentTimelineHorizonBindingImpl(View root) {
        // Walks the view tree under root once and fills the five slots from sIncludes; no views
        // are looked up by id, so the last argument is null.
        this(root, ViewDataBinding.mapBindings(null, root, 5, sIncludes, null));
    }

    // bindings holds the mapped views and included bindings by index
    private FragmentTimelineHorizonBindingImpl(View root, Object[] bindings) {
        // Passes the included bindings, list and refresh layout to the base class, which stores
        // them in the emptyState, loadingErrorState, recyclerView and refreshLayout fields read
        // below.
        super(null, root, (IncludeEmptyTimelineBinding) bindings[3], (IncludeLoadingErrorBinding) bindings[4], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        ViewDataBinding _emptyState = this.emptyState;
        // Registers each included binding as contained in this one; the null checks cover an
        // include that the mapping step did not find.
        if (_emptyState != null) {
            setContainedBinding(_emptyState);
        }
        ViewDataBinding _loadingErrorState = this.loadingErrorState;
        if (_loadingErrorState != null) {
            setContainedBinding(_loadingErrorState);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        // Clears the tag of each view once mapping has matched it.
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be fetched from
        // that view later.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Reports pending work when any dirty bit is still set or when either included binding has its
     * own pending work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true;
        }
        if (emptyState.hasPendingBindings()) return true;
        if (loadingErrorState.hasPendingBindings()) return true;
        return false;
    }

    /**
     * Maps a local field id, the same one passed to updateLiveDataRegistration in executeBindings,
     * to its handler; ids 1 and 2 are the included bindings rather than view-model LiveData. A
     * true result means a bit was set, so the base class schedules a rebind; unknown ids return
     * false.
     */
    @Override
    public final boolean onFieldChange(int _localFieldId, Object _variable, int _type) {
        switch (_localFieldId) {
            case 0 :
                return onChangeViewModelRefreshListener((MutableLiveData<SwipeRefreshLayout.OnRefreshListener>) _variable, _type);
            case 1 :
                return onChangeLoadingErrorState((IncludeLoadingErrorBinding) _variable, _type);
            case 2 :
                return onChangeEmptyState((IncludeEmptyTimelineBinding) _variable, _type);
            case 3 :
                return onChangeViewModelRetryListener((MutableLiveData<View.OnClickListener>) _variable, _type);
            case 4 :
                return onChangeViewModelIsEmpty((MutableLiveData<Boolean>) _variable, _type);
            case 5 :
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) _variable, _type);
            case 6 :
                return onChangeViewModelAdapter((MutableLiveData<AllTimelineAdapter>) _variable, _type);
            default:
                return false;
        }
    }

    /**
     * Each handler below marks only its own bit, and only for a change of type 0; any other type
     * returns false and leaves the flags unchanged.
     */
    private boolean onChangeEmptyState(IncludeEmptyTimelineBinding _emptyState, int _type) {
        if (_type == 0) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> _viewModelIsLoading, int _type) {
        if (_type == 0) {
            synchronized(this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAdapter(MutableLiveData<AllTimelineAdapter> _viewModelAdapter, int _type) {
        if (_type == 0) {
            synchronized(this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEmpty(MutableLiveData<Boolean> _viewModelIsEmpty, int _type) {
        if (_type == 0) {
            synchronized(this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRefreshListener(MutableLiveData<SwipeRefreshLayout.OnRefreshListener> _viewModelRefreshListener, int _type) {
        if (_type == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRetryListener(MutableLiveData<View.OnClickListener> _viewModelRetryListener, int _type) {
        if (_type == 0) {
            synchronized(this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingErrorState(IncludeLoadingErrorBinding _loadingErrorState, int _type) {
        if (_type == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        loadingErrorState.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Setting the flags to -1 instead of a single bit makes the next pass re-read every LiveData
     * field of the new model and repeat the one-time colour setup under bit 256. Listeners of
     * BR.viewModel are notified before the rebind is requested.
     */
    public void setViewModel(AllTimelineViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Reports every variable id as not handled; the view model goes in through setViewModel
     * instead.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only bit 256 is set, but every apply mask in executeBindings contains it, so all
            // views are refreshed; the lower bits stay clear until a LiveData change sets them.
            mDirtyFlags = 256L;
        }
        // The included bindings are invalidated as well so their views also redraw on the next
        // pass.
        emptyState.invalidateAll();
        loadingErrorState.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a LiveData change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local below keeps its default unless its read block runs. Every apply step further
        // down uses the same mask as its read block, so a default never reaches a view.
        AllTimelineViewModel viewModel = this.mViewModel;
        boolean viewModelIsLoadingGetValue = false;
        int emptyStateRootViewVISIBILITY = 0;
        View.OnClickListener viewModelRetryListenerGetValue = null;
        AllTimelineAdapter viewModelAdapterGetValue = null;
        SwipeRefreshLayout.OnRefreshListener viewModelRefreshListenerGetValue = null;

        // 0x1f9 is every bit except 2 and 4 (the included bindings), because a change inside an
        // include needs no view-model read. Each inner block re-reads its field when its own bit,
        // bit 128 or bit 256 is set. For example, an isLoading change gives flags 0x20, which only
        // the 0x1a0 block matches, so only setRefreshing runs.
        if ((dirtyFlags & 0x1f9L) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                MutableLiveData viewModelRefreshListener = null;
                if (viewModel != null) {
                    // read viewModel.refreshListener
                    viewModelRefreshListener = viewModel.refreshListener;
                }
                // Points observer 0 at the current LiveData and replaces any earlier one; null is
                // passed when there is no view model, which drops the observation.
                updateLiveDataRegistration(0, viewModelRefreshListener);
                if (viewModelRefreshListener != null) {
                    viewModelRefreshListenerGetValue = (SwipeRefreshLayout.OnRefreshListener) viewModelRefreshListener.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                MutableLiveData viewModelRetryListener = null;
                if (viewModel != null) {
                    // read viewModel.retryListener
                    viewModelRetryListener = viewModel.retryListener;
                }
                updateLiveDataRegistration(3, viewModelRetryListener);
                if (viewModelRetryListener != null) {
                    viewModelRetryListenerGetValue = (View.OnClickListener) viewModelRetryListener.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                MutableLiveData viewModelIsEmpty = null;
                if (viewModel != null) {
                    // read viewModel.isEmpty
                    viewModelIsEmpty = viewModel.isEmpty;
                }
                updateLiveDataRegistration(4, viewModelIsEmpty);
                // A missing LiveData or a null value unboxes to false before
                // VisibilityUtil.visibleOrGone turns it into a visibility.
                emptyStateRootViewVISIBILITY = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelIsEmpty != null ? (Boolean) viewModelIsEmpty.getValue() : null));
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                MutableLiveData viewModelIsLoading = null;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading;
                }
                updateLiveDataRegistration(5, viewModelIsLoading);
                // As with isEmpty, a missing LiveData or a null value means not refreshing.
                viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                MutableLiveData viewModelAdapter = null;
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                }
                updateLiveDataRegistration(6, viewModelAdapter);
                if (viewModelAdapter != null) {
                    viewModelAdapterGetValue = (AllTimelineAdapter) viewModelAdapter.getValue();
                }
            }
        }
        // Apply steps run only after all reads are done, each guarded by the mask of its read
        // block.
        if ((dirtyFlags & 0x190L) != 0) {
            this.emptyState.getRoot().setVisibility(emptyStateRootViewVISIBILITY);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            loadingErrorState.setRetryListener(viewModelRetryListenerGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.recyclerView.setAdapter(viewModelAdapterGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.refreshLayout.setRefreshing(viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            DataBindingAttribute.setRefreshListener(this.refreshLayout, viewModelRefreshListenerGetValue);
        }
        // The colours come from resources and not from the view model, so they are set only when
        // bit 256 is present, which happens after invalidateAll and after setViewModel's all-ones
        // value.
        if ((dirtyFlags & 0x100L) != 0) {
            DataBindingAttribute.setProgressBackgroundColor(this.refreshLayout, ViewDataBinding.getColorFromResource(this.refreshLayout, R.color.surface_normal));
            DataBindingAttribute.setRefreshColors(this.refreshLayout, ViewDataBinding.getColorFromResource(this.refreshLayout, R.color.surface_primary));
        }
        // The included layouts run their pending bindings last, after this pass has set the
        // empty-state visibility and the retry listener.
        executeBindingsOn(emptyState);
        executeBindingsOn(loadingErrorState);
    }
}
