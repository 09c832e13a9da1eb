/*
 * Binds the user list screen to UserListViewModel. Six LiveData values supply the adapter, the
 * empty and error visibility, the refresh listener, the retry listener and the refreshing state,
 * and the three included bindings are driven as children. Each source owns one bit of mDirtyFlags,
 * from 0x4 for the adapter to 0x100 for refreshing; 0x400 marks a full invalidation and
 * setViewModel sets every bit. executeBindings reads and clears the bits, re-registers each
 * affected LiveData, applies only the matching setters and then runs the children's bindings.
 */
package mu.note.databinding;

import mu.note.BR;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.DataBindingAttribute;
import mu.note.R;
import mu.note.adapter.UserListAdapter;
import mu.note.presentation.userList.UserListViewModel;
import mu.note.util.VisibilityUtil;

public class ActivityUserListBindingImpl extends ActivityUserListBinding {
  /**
   * Seven slots in the mapped array: index 0 includes the toolbar at slot 4, and index 1 includes
   * the empty view and the loading error at slots 5 and 6.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
  static {
    sIncludes.setIncludes(0,
      new String[] {"include_toolbar"},
      new int[] {4},
      new int[] {R.layout.include_toolbar});
    sIncludes.setIncludes(1,
      new String[] {"include_empty_user_list", "include_loading_error"},
      new int[] {5, 6},
      new int[] {R.layout.include_empty_user_list,
        R.layout.include_loading_error});
  }
  // dirty flag
  public long mDirtyFlags = -1L;

  public ActivityUserListBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 7, sIncludes, null));
  }

  private ActivityUserListBindingImpl(View root, Object[] bindings) {
      super(null, root
      , (IncludeEmptyUserListBinding) bindings[5]
      , (IncludeToolbarBinding) bindings[4]
      , (IncludeLoadingErrorBinding) bindings[6]
      , (RecyclerView) bindings[3]
      , (SwipeRefreshLayout) bindings[2]
      );
    // link the included bindings to this containing binding
    ViewDataBinding emptyBinding = this.emptyView;
    // Registers each include as a contained binding, so its rebind requests are routed through
    // this binding.
    if (emptyBinding != null) {
      setContainedBinding(emptyBinding);
    }
    ViewDataBinding toolbarBinding = this.toolbar;
    if (toolbarBinding != null) {
      setContainedBinding(toolbarBinding);
    }
    ViewDataBinding loadingErrorBinding = this.loadingErrorView;
    if (loadingErrorBinding != null) {
      setContainedBinding(loadingErrorBinding);
    }
    ((LinearLayout) bindings[0]).setTag(null);
    ((RelativeLayout) bindings[1]).setTag(null);
    // Clearing the tags removes the markers mapBindings used to find these views.
    this.recyclerView.setTag(null);
    this.swipeRefresh.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

    public void setViewModel(UserListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // With every bit set, every group rebinds on the next pass, including the colors that
            // only 0x400 gates; bit 0x200 is reached only this way.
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
      mDirtyFlags = 0x400L;
    }
    // Children are invalidated too, so their bindings rerun when executeBindingsOn reaches them.
    toolbar.invalidateAll();
    emptyView.invalidateAll();
    loadingErrorView.invalidateAll();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    UserListViewModel viewModel = mViewModel;
    boolean isRefreshing = false;
    UserListAdapter viewModelAdapterGet;
    int emptyVisibility;
    SwipeRefreshLayout.OnRefreshListener viewModelRefreshListenerGet;
    int errorVisibility;
    View.OnClickListener viewModelRetryListenerGet;

    // 0x7bc covers the view-model bits 0x4 to 0x100 except 0x40, plus 0x200 and 0x400. The include
    // bits 0x1, 0x2 and 0x40 fall outside it, so they cause no recomputation here.
    if ((dirtyFlags & 0x7bcL) != 0L) {
        // Each sub-mask pairs one source bit with 0x200 and 0x400; for 0x604 that source is the
        // adapter bit 0x4.
        if ((dirtyFlags & 0x604L) != 0L) {
            MutableLiveData viewModelAdapter;
            if (viewModel != null) {
                viewModelAdapter = viewModel.adapter;
            } else {
                viewModelAdapter = null;
            }
            // Local field 2 now watches the current adapter LiveData; with no view model it is
            // unregistered and the adapter becomes null.
            updateLiveDataRegistration(2, viewModelAdapter);
            if (viewModelAdapter != null) {
                viewModelAdapterGet = (UserListAdapter) viewModelAdapter.getValue();
            } else {
                viewModelAdapterGet = null;
            }
        } else {
            viewModelAdapterGet = null;
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            MutableLiveData viewModelEmptyVisible;
            if (viewModel != null) {
                viewModelEmptyVisible = viewModel.emptyVisible;
            } else {
                viewModelEmptyVisible = null;
            }
            updateLiveDataRegistration(3, viewModelEmptyVisible);
            // A null view model or a null value unboxes to false before visibleOrGone maps it.
            emptyVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(
                viewModelEmptyVisible != null ? (Boolean) viewModelEmptyVisible.getValue() : null));
        } else {
            emptyVisibility = 0;
        }
        if ((dirtyFlags & 0x610L) != 0L) {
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
        if ((dirtyFlags & 0x620L) != 0L) {
            MutableLiveData viewModelErrorVisible;
            if (viewModel != null) {
                viewModelErrorVisible = viewModel.errorVisible;
            } else {
                viewModelErrorVisible = null;
            }
            updateLiveDataRegistration(5, viewModelErrorVisible);
            errorVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(
                viewModelErrorVisible != null ? (Boolean) viewModelErrorVisible.getValue() : null));
        } else {
            errorVisibility = 0;
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            MutableLiveData viewModelRetryListener;
            if (viewModel != null) {
                viewModelRetryListener = viewModel.retryListener;
            } else {
                viewModelRetryListener = null;
            }
            // This uses local field 7, not 6, because 6 belongs to the loading error include.
            updateLiveDataRegistration(7, viewModelRetryListener);
            if (viewModelRetryListener != null) {
                viewModelRetryListenerGet = (View.OnClickListener) viewModelRetryListener.getValue();
            } else {
                viewModelRetryListenerGet = null;
            }
        } else {
            viewModelRetryListenerGet = null;
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            MutableLiveData viewModelIsRefreshing;
            if (viewModel != null) {
                viewModelIsRefreshing = viewModel.isRefreshing;
            } else {
                viewModelIsRefreshing = null;
            }
            updateLiveDataRegistration(8, viewModelIsRefreshing);
            // isRefreshing keeps its initial false when 0x700 is clear, and the swipeRefresh
            // setter below is gated by that same mask.
            isRefreshing = ViewDataBinding.safeUnbox(
                viewModelIsRefreshing != null ? (Boolean) viewModelIsRefreshing.getValue() : null);
        }
    } else {
        isRefreshing = false;
        emptyVisibility = 0;
        errorVisibility = 0;
        viewModelAdapterGet = null;
        viewModelRefreshListenerGet = null;
        viewModelRetryListenerGet = null;
    }

    // Each setter reuses the mask of the value it applies, so defaults from skipped branches never
    // reach a view.
    if ((dirtyFlags & 0x608L) != 0L) {
        this.emptyView.getRoot().setVisibility(emptyVisibility);
    }
    if ((dirtyFlags & 0x620L) != 0L) {
        this.loadingErrorView.getRoot().setVisibility(errorVisibility);
    }
    if ((dirtyFlags & 0x680L) != 0L) {
        // The retry listener goes into the included error binding before executeBindingsOn runs
        // that binding at the end.
        this.loadingErrorView.setRetryListener(viewModelRetryListenerGet);
    }
    if ((dirtyFlags & 0x604L) != 0L) {
        // A null adapter, from a missing view model or value, detaches any adapter from the list.
        this.recyclerView.setAdapter(viewModelAdapterGet);
    }
    if ((dirtyFlags & 0x700L) != 0L) {
        this.swipeRefresh.setRefreshing(isRefreshing);
    }
    if ((dirtyFlags & 0x610L) != 0L) {
        // When the view model or value is missing, a null listener is passed through as is.
        DataBindingAttribute.setRefreshListener(this.swipeRefresh, viewModelRefreshListenerGet);
    }
    // The colors come from resources, not the view model, so they are applied only on a full
    // invalidation or after a new view model.
    if ((dirtyFlags & 0x400L) != 0L) {
        DataBindingAttribute.setProgressBackgroundColor(this.swipeRefresh, ViewDataBinding.getColorFromResource(this.swipeRefresh, R.color.surface_normal));
        DataBindingAttribute.setRefreshColors(this.swipeRefresh, ViewDataBinding.getColorFromResource(this.swipeRefresh, R.color.surface_primary));
    }
    // Children bind after this binding's setters, so they see the values just pushed into them.
    executeBindingsOn(toolbar);
    executeBindingsOn(emptyView);
    executeBindingsOn(loadingErrorView);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // This binding's own bits are checked first under the lock, then each child in turn.
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (emptyView.hasPendingBindings()) {
        return true;
    }
    if (loadingErrorView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Children get the same owner, so their LiveData observation follows this screen's lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
    emptyView.setLifecycleOwner(lifecycleOwner);
    loadingErrorView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0: {
            IncludeToolbarBinding toolbarBinding = (IncludeToolbarBinding) object;
            // Include bits 0x1, 0x2 and 0x40 only make hasPendingBindings return true;
            // executeBindings clears them without reading them.
            return markDirty(fieldId, 0x1L);
        }
        case 1: {
            IncludeEmptyUserListBinding emptyBinding = (IncludeEmptyUserListBinding) object;
            return markDirty(fieldId, 0x2L);
        }
        case 2: {
            MutableLiveData viewModelAdapter = (MutableLiveData) object;
            return markDirty(fieldId, 0x4L);
        }
        case 3: {
            MutableLiveData viewModelEmptyVisible = (MutableLiveData) object;
            return markDirty(fieldId, 0x8L);
        }
        case 4: {
            MutableLiveData viewModelRefreshListener = (MutableLiveData) object;
            return markDirty(fieldId, 0x10L);
        }
        case 5: {
            MutableLiveData viewModelErrorVisible = (MutableLiveData) object;
            return markDirty(fieldId, 0x20L);
        }
        case 6: {
            IncludeLoadingErrorBinding loadingErrorBinding = (IncludeLoadingErrorBinding) object;
            return markDirty(fieldId, 0x40L);
        }
        case 7: {
            MutableLiveData viewModelRetryListener = (MutableLiveData) object;
            return markDirty(fieldId, 0x80L);
        }
        case 8: {
            MutableLiveData viewModelIsRefreshing = (MutableLiveData) object;
            return markDirty(fieldId, 0x100L);
        }
        default:
            return false;
    }
  }

  // sets the given dirty bit when the whole field changed
  private boolean markDirty(int fieldId, long flag) {
    // Example: a new emptyVisible value arrives as localFieldId 3 with fieldId 0 and sets 0x8, and
    // the next pass rereads it through the 0x608 mask. Other fieldIds are ignored.
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        return true;
    }
    return false;
  }
}
