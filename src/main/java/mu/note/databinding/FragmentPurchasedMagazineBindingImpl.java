/*
 * Binds a PurchasedMagazineViewModel to a refreshable magazine list that has an empty-state
 * include and a loading-error include. Six LiveData fields (showError, showEmpty, adapter,
 * refreshListener, retryListener, refreshing) are each registered in a slot and mapped to one
 * dirty bit. A change sets that bit, and the next executeBindings rereads only that value and
 * updates only its views. Full rebinds, pending checks and lifecycle owners are passed on to both
 * included bindings, and their own bindings run at the end of every pass.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.DataBindingAttribute;
import mu.note.R;
import mu.note.adapter.magazine.MagazineListAdapter;
import mu.note.presentation.purchased.fragment.PurchasedMagazineViewModel;
import mu.note.util.VisibilityUtil;

public class FragmentPurchasedMagazineBindingImpl extends FragmentPurchasedMagazineBinding {

  /**
   * Tells mapBindings that view 0 contains the two included layouts, placed in slots 3 and 4 of a
   * five-slot array.
   */
  public static final IncludedLayouts INCLUDES;
  /**
   * One bit per slot: 0x1 showError, 0x4 showEmpty, 0x8 adapter, 0x10 refreshListener, 0x40
   * retryListener and 0x80 refreshing, with 0x2 and 0x20 for the includes and 0x200 for a full
   * rebind.
   */
  public long dirtyFlags = -1;

  static {
    INCLUDES = new IncludedLayouts(5);
    INCLUDES.setIncludes(0, new String[] {"include_empty_magazine_list", "include_loading_error"}, new int[] {3, 4}, new int[] {R.layout.include_empty_magazine_list, R.layout.include_loading_error});
  }

  public FragmentPurchasedMagazineBindingImpl(@NonNull View root) {
    this(root, mapBindings(null, root, 5, INCLUDES, null));
  }

  private FragmentPurchasedMagazineBindingImpl(@NonNull View root, @NonNull Object[] views) {
    super(null, root, (IncludeEmptyMagazineListBinding) views[3], (IncludeLoadingErrorBinding) views[4], (RecyclerView) views[2], (SwipeRefreshLayout) views[1]);
    ViewDataBinding $emptyListLayout = this.emptyListLayout;
    if ($emptyListLayout != null) {
      // Makes this binding the include's container, so the include's rebind requests are routed
      // through this binding.
      setContainedBinding(emptyListLayout);
    }
    ViewDataBinding $loadingErrorLayout = this.loadingErrorLayout;
    if ($loadingErrorLayout != null) {
      setContainedBinding(loadingErrorLayout);
    }
    FrameLayout frameLayout = (FrameLayout) views[0];
    frameLayout.setTag(null);
    this.magazineList.setTag(null);
    this.refreshLayout.setTag(null);

    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int index, @Nullable Object var, int block) {
    // Slot numbers match the updateLiveDataRegistration calls below; slots 1 and 5 are the
    // included bindings.
    switch(index) {
      case 0: {
          return onChangeViewModelNote((MutableLiveData) var, block);
        }
      case 1: {
          return onChangeEmptyListLayout((IncludeEmptyMagazineListBinding) var, block);
        }
      case 2: {
          return onChangeViewModelMagazineLoading((MutableLiveData) var, block);
        }
      case 3: {
          return onChangeViewModelMagazineLoadingError((MutableLiveData) var, block);
        }
      case 4: {
          return onChangeViewModelMagazineRefreshListener((MutableLiveData) var, block);
        }
      case 5: {
          return onChangeLoadingErrorLayout((IncludeLoadingErrorBinding) var, block);
        }
      case 6: {
          return onChangeViewModelMagazineRetryListener((MutableLiveData) var, block);
        }
      case 7: {
          return onChangeViewModelMagazineRefreshing((MutableLiveData) var, block);
        }
    }
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // This binding's own flags are checked first, then each include; pending work in any of the
      // three counts.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (this.emptyListLayout.hasPendingBindings()) {
      return true;
    }
    if (this.loadingErrorLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // No variables can be set by id; the view model arrives through setViewModel, which triggers
      // invalidateAll.
      return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assignment rather than OR, because a full rebind supersedes any individual bits already
      // set.
      this.dirtyFlags = 0x200L;
    }
    // The included layouts are invalidated too, so a new view model refreshes their content as
    // well.
    this.emptyListLayout.invalidateAll();
    this.loadingErrorLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int errorVisibility = 0;
    int emptyVisibility = 0;
    View.OnClickListener viewModelHasRetryListener = null;
    boolean viewModelRefreshing = false;
    SwipeRefreshLayout.OnRefreshListener viewModelHasRefreshListener = null;
    MagazineListAdapter viewModelHasAdapter = null;
    PurchasedMagazineViewModel viewModel = this.viewModel;

    // 0x3DD is the union of every LiveData bit with 0x100 and 0x200; the include bits 0x2 and 0x20
    // alone skip this block.
    if ((dirtyFlags & 0x3DDL) != 0) {

      if ((dirtyFlags & 0x301L) != 0) {
        MutableLiveData viewModelError = null;
        if (viewModel != null) {
          // read viewModel.showError
          viewModelError = viewModel.showError;
        }
        updateLiveDataRegistration(0, viewModelError);
        // safeUnbox turns a null LiveData or a null value into false, so the error layout gets the
        // visibility for false until showError holds true.
        errorVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelError != null ? (Boolean) viewModelError.getValue() : null));
      }

      if ((dirtyFlags & 0x304L) != 0) {
        MutableLiveData viewModelEmptyList = null;
        if (viewModel != null) {
          // read viewModel.showEmpty
          viewModelEmptyList = viewModel.showEmpty;
        }
        updateLiveDataRegistration(2, viewModelEmptyList);
        // Same rule as the error include: a missing showEmpty is treated as false.
        emptyVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelEmptyList != null ? (Boolean) viewModelEmptyList.getValue() : null));
      }

      if ((dirtyFlags & 0x308L) != 0) {
        MutableLiveData viewModelAdapter = null;
        if (viewModel != null) {
          // read viewModel.adapter
          viewModelAdapter = viewModel.adapter;
        }
        updateLiveDataRegistration(3, viewModelAdapter);
        if (viewModelAdapter != null) {
          // A missing adapter leaves null here, and setAdapter(null) detaches the previous
          // adapter.
          viewModelHasAdapter = (MagazineListAdapter) viewModelAdapter.getValue();
        }
      }

      if ((dirtyFlags & 0x310L) != 0) {
        MutableLiveData viewModelRefreshListener = null;
        if (viewModel != null) {
          // read viewModel.refreshListener
          viewModelRefreshListener = viewModel.refreshListener;
        }
        updateLiveDataRegistration(4, viewModelRefreshListener);
        if (viewModelRefreshListener != null) {
          viewModelHasRefreshListener = (SwipeRefreshLayout.OnRefreshListener) viewModelRefreshListener.getValue();
        }
      }

      if ((dirtyFlags & 0x340L) != 0) {
        MutableLiveData viewModelRetryListener = null;
        if (viewModel != null) {
          // read viewModel.retryListener
          viewModelRetryListener = viewModel.retryListener;
        }
        updateLiveDataRegistration(6, viewModelRetryListener);
        if (viewModelRetryListener != null) {
          viewModelHasRetryListener = (View.OnClickListener) viewModelRetryListener.getValue();
        }
      }

      if ((dirtyFlags & 0x380L) != 0) {
        MutableLiveData viewModelRefreshingData = null;
        if (viewModel != null) {
          // read viewModel.refreshing
          viewModelRefreshingData = viewModel.refreshing;
        }
        updateLiveDataRegistration(7, viewModelRefreshingData);
        // An unset refreshing value unboxes to false, so the indicator is turned off whenever the
        // LiveData or its value is absent.
        viewModelRefreshing = ViewDataBinding.safeUnbox(viewModelRefreshingData != null ? (Boolean) viewModelRefreshingData.getValue() : null);
      }
    }
    // Views are written only for set bits: for example, a change to refreshing sets 0x80, which
    // matches 0x380 and calls setRefreshing alone.
    if ((dirtyFlags & 0x304L) != 0) {
      this.emptyListLayout.getRoot().setVisibility(emptyVisibility);
    }
    if ((dirtyFlags & 0x301L) != 0) {
      this.loadingErrorLayout.getRoot().setVisibility(errorVisibility);
    }
    if ((dirtyFlags & 0x340L) != 0) {
      // The retry listener is handed to the error include as a variable and applied in the
      // include's own pass.
      this.loadingErrorLayout.setRetryListener(viewModelHasRetryListener);
    }
    if ((dirtyFlags & 0x308L) != 0) {
      this.magazineList.setAdapter(viewModelHasAdapter);
    }
    if ((dirtyFlags & 0x380L) != 0) {
      this.refreshLayout.setRefreshing(viewModelRefreshing);
    }
    if ((dirtyFlags & 0x310L) != 0) {
      DataBindingAttribute.setRefreshListener(this.refreshLayout, viewModelHasRefreshListener);
    }
    if ((dirtyFlags & 0x200L) != 0) {
      // The colors depend on no LiveData, so they are applied only on a full rebind.
      DataBindingAttribute.setProgressBackgroundColor(this.refreshLayout, ViewDataBinding.getColorFromResource(this.refreshLayout, R.color.surface_normal));
      DataBindingAttribute.setRefreshColors(this.refreshLayout, ViewDataBinding.getColorFromResource(this.refreshLayout, R.color.surface_primary));
    }
    // Runs the includes' pending bindings after this binding's own, so values just set on them,
    // such as the retry listener, reach their views in the same pass.
    executeBindingsOn(this.emptyListLayout);
    executeBindingsOn(this.loadingErrorLayout);
  }

  /**
   * Slot 0 holds showError; setting 0x1 reruns the error visibility branch.
   */
  private boolean onChangeViewModelNote(MutableLiveData ViewModelNote, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets 0x2 for an include change; the include's own views are rebound through executeBindingsOn.
   */
  private boolean onChangeEmptyListLayout(IncludeEmptyMagazineListBinding EmptyListLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMagazineLoading(MutableLiveData ViewModelMagazineLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 3 holds the adapter LiveData; bit 0x8 reruns the setAdapter branch.
   */
  private boolean onChangeViewModelMagazineLoadingError(MutableLiveData ViewModelMagazineLoadingError, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMagazineRefreshListener(MutableLiveData ViewModelMagazineRefreshListener, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoadingErrorLayout(IncludeLoadingErrorBinding LoadingErrorLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMagazineRetryListener(MutableLiveData ViewModelMagazineRetryListener, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 7 holds refreshing; bit 0x80 selects the setRefreshing branch.
   */
  private boolean onChangeViewModelMagazineRefreshing(MutableLiveData ViewModelMagazineRefreshing, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The owner is passed to both includes so they share this binding's lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.emptyListLayout.setLifecycleOwner(lifecycleOwner);
    this.loadingErrorLayout.setLifecycleOwner(lifecycleOwner);
  }
}
