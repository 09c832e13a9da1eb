/*
 * Binds a PointBreakdownViewModel to the sheet: four LiveData fields (adapter, clickListener,
 * title, count) feed the list adapter, the close button's listener, the title text and the
 * formatted count. Each LiveData is registered in its own slot. When one changes, onFieldChange
 * sets that slot's dirty bit, and the next executeBindings rereads and reapplies only the views
 * that depend on it. invalidateAll sets the full-rebind bit 0x20, which every mask in
 * executeBindings includes, so all four values are read again.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.R;
import mu.note.adapter.point.PointBreakdownAdapter;
import mu.note.presentation.point.fragment.PointBreakdownViewModel;

public class FragmentPointBreakdownBottomSheetBindingImpl extends FragmentPointBreakdownBottomSheetBinding {

  /**
   * Only the nob view is mapped by id; slots 1 to 4 and the root are filled without entries here.
   */
  public static final SparseIntArray VIEW_INDICES;
  /**
   * Bits 0x1 to 0x8 follow slots 0 to 3 and 0x20 is a full rebind; -1 keeps everything pending
   * until the constructor runs invalidateAll.
   */
  public long dirtyFlags = -1;

  static {
    VIEW_INDICES = new SparseIntArray();
    VIEW_INDICES.put(R.id.nob, 5);
  }

  public FragmentPointBreakdownBottomSheetBindingImpl(@NonNull View root) {
    this(root, mapBindings(null, root, 6, null, VIEW_INDICES));
  }

  private FragmentPointBreakdownBottomSheetBindingImpl(@NonNull View root, @NonNull Object[] views) {
    super(null, root, (ImageView) views[1], (RecyclerView) views[4], (AppCompatTextView) views[3], (AppCompatTextView) views[2]);
    ImageView nob = (ImageView) views[5];
    this.closeButton.setTag(null);
    this.breakdownList.setTag(null);
    ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
    constraintLayout.setTag(null);
    this.countText.setTag(null);
    this.titleText.setTag(null);

    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // No variables can be set by id; the view model is set only through setViewModel.
      return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The pending bits are taken and cleared together under the lock; changes that arrive
      // mid-pass set fresh bits and trigger another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    String viewModelTitle = null;
    String countTextResourcesGetStringNumberFormatInt = null;

    MutableLiveData srcStringViewModelTitle = null;
    MutableLiveData srcStringValueOfViewModelCount = null;
    MutableLiveData viewModelAdapter = null;
    PointBreakdownAdapter viewModelHasAdapter = null;
    Integer javaLangStringValueOfViewModelCount = null;
    View.OnClickListener viewModelHasClickListener = null;
    PointBreakdownViewModel viewModel = this.viewModel;
    MutableLiveData viewModelClickListener = null;

    // 0x3F covers every bit, so this block is skipped only when nothing is pending.
    if ((dirtyFlags & 0x3FL) != 0) {

      if ((dirtyFlags & 0x31L) != 0) {
        if (viewModel != null) {
          // read viewModel.adapter
          viewModelAdapter = viewModel.adapter;
        }
        // Registers the adapter LiveData in slot 0 so its later updates come back through
        // onFieldChange with localFieldId 0; a null view model passes null, which leaves that slot
        // unobserved.
        updateLiveDataRegistration(0, viewModelAdapter);
        if (viewModelAdapter != null) {
          // The value may still be null before the view model sets one, and setAdapter then
          // receives null.
          viewModelHasAdapter = (PointBreakdownAdapter) viewModelAdapter.getValue();
        }
      }

      if ((dirtyFlags & 0x32L) != 0) {
        if (viewModel != null) {
          // read viewModel.clickListener
          viewModelClickListener = viewModel.clickListener;
        }
        updateLiveDataRegistration(1, viewModelClickListener);
        if (viewModelClickListener != null) {
          viewModelHasClickListener = (View.OnClickListener) viewModelClickListener.getValue();
        }
      }

      if ((dirtyFlags & 0x34L) != 0) {
        if (viewModel != null) {
          // read viewModel.title
          srcStringViewModelTitle = viewModel.title;
        }
        updateLiveDataRegistration(2, srcStringViewModelTitle);
        if (srcStringViewModelTitle != null) {
          viewModelTitle = (String) srcStringViewModelTitle.getValue();
        }
      }

      if ((dirtyFlags & 0x38L) != 0) {
        if (viewModel != null) {
          // read viewModel.count
          srcStringValueOfViewModelCount = viewModel.count;
        }
        updateLiveDataRegistration(3, srcStringValueOfViewModelCount);
        if (srcStringValueOfViewModelCount != null) {
          javaLangStringValueOfViewModelCount = (Integer) srcStringValueOfViewModelCount.getValue();
        }

        // The count is passed as the single format argument of R.string.number_format; a null
        // count or a null view model passes null.
        countTextResourcesGetStringNumberFormatInt = this.countText.getResources().getString(R.string.number_format, javaLangStringValueOfViewModelCount);
      }
    }
    // Views are written only for dirty slots: for example, a title change sets 0x4, which matches
    // 0x34 and rewrites titleText alone.
    if ((dirtyFlags & 0x32L) != 0) {
      this.closeButton.setOnClickListener(viewModelHasClickListener);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      this.breakdownList.setAdapter(viewModelHasAdapter);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      TextViewBindingAdapter.setText(this.countText, countTextResourcesGetStringNumberFormatInt);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches a LiveData change by slot number; an unknown slot returns false, so no rebind is
    // requested.
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelAdapter((MutableLiveData) object, fieldId);
      }
      case 1: {
        return onChangeViewModelClickListener((MutableLiveData) object, fieldId);
      }
      case 2: {
        return onChangeViewModelTitle((MutableLiveData) object, fieldId);
      }
      case 3: {
        return onChangeViewModelCount((MutableLiveData) object, fieldId);
      }
    }
    return false;
  }
  private boolean onChangeViewModelAdapter(MutableLiveData ViewModelAdapter, int fieldId) {
    // Only fieldId 0 counts as a change; returning true makes the base class schedule a rebind.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelClickListener(MutableLiveData ViewModelClickListener, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(MutableLiveData ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCount(MutableLiveData ViewModelCount, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
}
