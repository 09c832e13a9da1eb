/*
 * Binds the progress bar's visibility to the view model's isLoading LiveData. setViewModel,
 * invalidateAll and onFieldChange each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, re-registers the observer and
 * applies the visibility. Bit 0x1 is the LiveData changing, 0x2 the view model being replaced and
 * 0x4 a full invalidation.
 */
package mu.note.databinding;

import mu.note.BR;
import mu.note.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import mu.note.presentation.login.TwitterOAuthViewModel;
import mu.note.util.VisibilityUtil;

public class ActivityTwitterOauthBindingImpl extends ActivityTwitterOauthBinding {

    public ActivityTwitterOauthBindingImpl(View root) {
        // mapBindings walks the layout and returns an array of 2 views, indexed by their binding
        // tags.
        this(root, mapBindings(null, root, 2, null, null));
    }

    private ActivityTwitterOauthBindingImpl(View root, Object[] bindings) {
        this(null, root, (ConstraintLayout) bindings[0], (ProgressBar) bindings[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ProgressBar) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Overwrites the all-ones value with bit 0x4, which lies inside the 0x7 mask, so the first
        // executeBindings applies the visibility.
        invalidateAll();
    }
  // dirty flag
  public long mDirtyFlags;

  public ActivityTwitterOauthBindingImpl(Object bindingComponent, View root,
      ConstraintLayout layout, ProgressBar progressBar) {
    super(bindingComponent, root, layout, progressBar);
  }

    public void setViewModel(TwitterOAuthViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags inside the lock means a change that arrives while bindings run sets a
      // fresh bit and triggers another pass.
      mDirtyFlags = 0L;
    }
    TwitterOAuthViewModel viewModel = mViewModel;
    long loadingDirty = dirtyFlags & 0x7L;
    int progressVisibility = 0;

    if (loadingDirty != 0L) {
        MutableLiveData viewModelIsLoading;
        if (viewModel != null) {
            viewModelIsLoading = viewModel.isLoading;
        } else {
            viewModelIsLoading = null;
        }
        // Moves the observer on local field 0 to the current LiveData; a null view model
        // unregisters it.
        updateLiveDataRegistration(0, viewModelIsLoading);

        // A null view model or a null value unboxes to false before visibleOrGone maps it.
        progressVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(
            viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null));
    }
    if (loadingDirty != 0L) {
        this.progressBar.setVisibility(progressVisibility);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags == 0L) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
        return false;
    }
    MutableLiveData viewModelIsLoading = (MutableLiveData) object;
    // fieldId 0 signals that the observed value itself changed; it sets bit 0x1 so the next pass
    // rereads isLoading.
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
}
