/*
 * Binds a MagazineContentListViewModel to a list screen made of a SwipeRefreshLayout, a
 * RecyclerView and two included layouts, one for an empty list and one for loading errors. Six
 * LiveData fields of the view model are observed in slots 0, 1, 3, 4, 6 and 7, and a change in
 * slot n sets bit 1<<n. Bit 0x100 is part of every view-model mask, and 0x200 is the invalidateAll
 * bit. executeBindings recomputes only the values whose masks were hit, applies them to the views
 * and the included bindings, then runs those bindings' own pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner reach into both included bindings as well.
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
import mu.note.adapter.magazine.MagazineListAdapter;
import mu.note.presentation.magazine.fragment.MagazineContentListViewModel;
import mu.note.util.VisibilityUtil;

public class FragmentMagazineListBindingImpl extends FragmentMagazineListBinding {

    /**
     * Describes the two layouts included inside the root (slot 0): their bindings are placed in
     * slots 3 and 4 of the five-slot bindings array, in the same order as the layout names and
     * resources.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"include_empty_magazine_list", "include_loading_error"},
            new int[] {3, 4},
            new int[] {R.layout.include_empty_magazine_list,
                R.layout.include_loading_error});
    }

    public FragmentMagazineListBindingImpl(View root) {
        // Five slots: 0 is the root FrameLayout, 1 the SwipeRefreshLayout, 2 the RecyclerView, and
        // 3 and 4 the included bindings built from sIncludes.
        this(root, ViewDataBinding.mapBindings(null, root, 5, sIncludes, null));
    }
    private FragmentMagazineListBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (IncludeEmptyMagazineListBinding) bindings[3]
            , (IncludeLoadingErrorBinding) bindings[4]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        // link the included layouts to this binding
        ViewDataBinding emptyListBinding = this.includeEmptyList;
        // setContainedBinding makes each included binding a child of this one, so it follows this
        // binding's rebinding; the null checks skip a slot that mapBindings left empty.
        if (emptyListBinding != null) {
            setContainedBinding(emptyListBinding);
        }
        ViewDataBinding loadingErrorBinding = this.includeLoadingError;
        if (loadingErrorBinding != null) {
            setContainedBinding(loadingErrorBinding);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Overwrites the all-ones initial flags with 0x200 and also invalidates both includes, so
        // the first pass sets the swipe colors and every bound value.
        invalidateAll();
    }

    public void setViewModel(MagazineContentListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Setting every bit also sets 0x200, so a new view model reapplies the swipe colors
            // along with the six LiveData values. A null view model yields false visibilities, a
            // false refreshing state, and a null adapter and listeners.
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
                // The included bindings are invalidated before the rebind is requested, so one
                // pass covers all three bindings.
                mDirtyFlags = 0x200L;
        }
        includeEmptyList.invalidateAll();
        includeLoadingError.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (includeEmptyList.hasPendingBindings()) {
            return true;
        }
        if (includeLoadingError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeEmptyList.setLifecycleOwner(lifecycleOwner);
        includeLoadingError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = true;
        switch (localFieldId) {
            case 0 :
                {
                    MutableLiveData data = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                                mDirtyFlags |= 0x1L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 1 :
                {
                    MutableLiveData data = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                                mDirtyFlags |= 0x2L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 2 :
                {
                    IncludeEmptyMagazineListBinding binding = (IncludeEmptyMagazineListBinding) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                                mDirtyFlags |= 0x4L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 3 :
                {
                    MutableLiveData data = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                                mDirtyFlags |= 0x8L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 4 :
                {
                    MutableLiveData data = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                                mDirtyFlags |= 0x10L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 5 :
                {
                    IncludeLoadingErrorBinding binding = (IncludeLoadingErrorBinding) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                                mDirtyFlags |= 0x20L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 6 :
                {
                    MutableLiveData data = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                                mDirtyFlags |= 0x40L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 7 :
                {
                    MutableLiveData data = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                                mDirtyFlags |= 0x80L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            default :
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared together; anything that changes during the view updates
            // sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MagazineContentListViewModel viewModel = mViewModel;
        int viewModelRefreshingVisibility;
        boolean viewModelIsRefreshingGet;
        MagazineListAdapter viewModelAdapterGet;
        int viewModelEmptyListVisibility;
        View.OnClickListener viewModelRetryClickListenerGet;
        SwipeRefreshLayout.OnRefreshListener viewModelRefreshListenerGet;

        // 0x3db is the union of every mask below and leaves out 0x4 and 0x20, so a change reported
        // only for an included binding skips this whole block, and only the child passes at the
        // end run.
        if ((dirtyFlags & 0x3dbL) != 0L) {


            // Each mask is one slot bit plus 0x100 and 0x200; 0x301 covers the refreshing value in
            // slot 0.
            if ((dirtyFlags & 0x301L) != 0L) {
                    MutableLiveData viewModelRefreshing;
                    if (viewModel != null) {
                        viewModelRefreshing = viewModel.refreshing;
                    } else {
                        viewModelRefreshing = null;
                    }
                    // Re-registers slot 0 on the current LiveData, or clears it when null, keeping
                    // onFieldChange case 0 tied to this field.
                    updateLiveDataRegistration(0, viewModelRefreshing);
                    // A null LiveData or value unboxes to false before conversion by
                    // VisibilityUtil.visibleOrGone.
                    viewModelRefreshingVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelRefreshing != null ? (Boolean) viewModelRefreshing.getValue() : null));
            } else {
                    viewModelRefreshingVisibility = 0;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                    MutableLiveData viewModelAdapter;
                    if (viewModel != null) {
                        viewModelAdapter = viewModel.adapter;
                    } else {
                        viewModelAdapter = null;
                    }
                    updateLiveDataRegistration(1, viewModelAdapter);
                    if (viewModelAdapter != null) {
                        viewModelAdapterGet = (MagazineListAdapter) viewModelAdapter.getValue();
                    } else {
                        viewModelAdapterGet = null;
                    }
            } else {
                    viewModelAdapterGet = null;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                    MutableLiveData viewModelEmptyList;
                    if (viewModel != null) {
                        viewModelEmptyList = viewModel.emptyList;
                    } else {
                        viewModelEmptyList = null;
                    }
                    updateLiveDataRegistration(3, viewModelEmptyList);
                    viewModelEmptyListVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelEmptyList != null ? (Boolean) viewModelEmptyList.getValue() : null));
            } else {
                    viewModelEmptyListVisibility = 0;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                    MutableLiveData viewModelRefreshListener;
                    if (viewModel != null) {
                        viewModelRefreshListener = viewModel.refreshListener;
                    } else {
                        viewModelRefreshListener = null;
                    }
                    updateLiveDataRegistration(4, viewModelRefreshListener);
                    if (viewModelRefreshListener != null) {
                        viewModelRefreshListenerGet = (SwipeRefreshLayout.OnRefreshListener) viewModelRefreshListener.getValue();
                    } else {
                        viewModelRefreshListenerGet = null;
                    }
            } else {
                    viewModelRefreshListenerGet = null;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                    MutableLiveData viewModelRetryClickListener;
                    if (viewModel != null) {
                        viewModelRetryClickListener = viewModel.retryClickListener;
                    } else {
                        viewModelRetryClickListener = null;
                    }
                    updateLiveDataRegistration(6, viewModelRetryClickListener);
                    if (viewModelRetryClickListener != null) {
                        viewModelRetryClickListenerGet = (View.OnClickListener) viewModelRetryClickListener.getValue();
                    } else {
                        viewModelRetryClickListenerGet = null;
                    }
            } else {
                    viewModelRetryClickListenerGet = null;
            }
            if ((dirtyFlags & 0x380L) != 0L) {
                    MutableLiveData viewModelIsRefreshing;
                    if (viewModel != null) {
                        viewModelIsRefreshing = viewModel.isRefreshing;
                    } else {
                        viewModelIsRefreshing = null;
                    }
                    updateLiveDataRegistration(7, viewModelIsRefreshing);
                    // isRefreshing is passed on as a boolean, with null unboxed to false, rather
                    // than converted to a visibility.
                    viewModelIsRefreshingGet = ViewDataBinding.safeUnbox(viewModelIsRefreshing != null ? (Boolean) viewModelIsRefreshing.getValue() : null);
            } else {
                    viewModelIsRefreshingGet = false;
            }
        } else {
            viewModelIsRefreshingGet = false;
            viewModelRefreshingVisibility = 0;
            viewModelEmptyListVisibility = 0;
            viewModelRetryClickListenerGet = null;
            viewModelAdapterGet = null;
            viewModelRefreshListenerGet = null;
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            // The empty-list visibility is set on the included layout's root view, not through a
            // variable of that binding.
            this.includeEmptyList.getRoot().setVisibility(viewModelEmptyListVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            // The loading-error include's root visibility follows refreshing (slot 0), while its
            // retry listener comes from retryClickListener (slot 6).
            this.includeLoadingError.getRoot().setVisibility(viewModelRefreshingVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            this.includeLoadingError.setRetryListener(viewModelRetryClickListenerGet);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            this.recyclerView.setAdapter(viewModelAdapterGet);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            // The listener and the refreshing state go through DataBindingAttribute helpers that
            // take the SwipeRefreshLayout; each runs only when its own mask, 0x310 or 0x380, is
            // dirty.
            DataBindingAttribute.setRefreshListener(this.swipeRefreshLayout, viewModelRefreshListenerGet);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            DataBindingAttribute.setSwipeRefreshing(this.swipeRefreshLayout, viewModelIsRefreshingGet);
        }
        // The colors depend on no LiveData, so they are applied only when 0x200 is set, either by
        // invalidateAll or by the all-ones value that setViewModel writes.
        if ((dirtyFlags & 0x200L) != 0L) {
            DataBindingAttribute.setProgressBackgroundColor(this.swipeRefreshLayout, ViewDataBinding.getColorFromResource(this.swipeRefreshLayout, R.color.surface_normal));
            DataBindingAttribute.setRefreshColors(this.swipeRefreshLayout, ViewDataBinding.getColorFromResource(this.swipeRefreshLayout, R.color.surface_primary));
        }
        // Runs after the parent has pushed the retry listener into includeLoadingError, so the
        // child binding applies it in this same pass.
        executeBindingsOn(includeEmptyList);
        executeBindingsOn(includeLoadingError);
    }
    // pending rebind bits; all set means everything is dirty
    public long mDirtyFlags = 0xffffffffffffffffL;
}
