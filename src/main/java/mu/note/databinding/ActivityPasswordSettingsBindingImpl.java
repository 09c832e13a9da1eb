/*
 * Binds the password settings screen to a PasswordSettingsViewModel in both directions. LiveData
 * values flow into the password field, its error text, a progress bar and a submit button, and
 * typed text flows back into viewModel.password through an inverse listener. onFieldChange records
 * each change as a bit in mDirtyFlags. executeBindings then re-reads only the LiveData whose own
 * bit or the full-rebind bit is set. The included toolbar binding is invalidated, given the
 * lifecycle owner and bound alongside this one.
 */
package mu.note.databinding;

import mu.note.BR;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mu.note.R;
import mu.note.presentation.setting.PasswordSettingsViewModel;
import mu.note.util.VisibilityUtil;

public class ActivityPasswordSettingsBindingImpl extends ActivityPasswordSettingsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps three views by resource id to slots 6 to 8. They occupy the nine-slot array, but no
     * field holds them.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            0, new String[] {"include_toolbar"},
                new int[] {5},
                new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.password_settings_image, 6);
        sViewsWithIds.put(R.id.password_settings_headline, 7);
        sViewsWithIds.put(R.id.password_settings_description, 8);
    }
    // Writes the edited text back into viewModel.password
    public final InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the field's current text as a String. If the model or its password LiveData is
            // missing, the edit is dropped.
            String passwordInGet = TextViewBindingAdapter.getTextString(passwordInput);
            PasswordSettingsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    // setValue notifies the observer registered under local id 6, which sets 0x40
                    // and schedules a rebind. setText then finds the same text already shown and
                    // leaves the field alone.
                    viewModelPassword.setValue(passwordInGet);
                }
            }
        }
    };
    /**
     * Pending-change bits, laid out as in the mapping at the end of the class. Bit 7 (0x80) is not
     * listed there and is only set by setViewModel's -1. Guarded by this.
     */
    public long mDirtyFlags = -1;
    /**
     * Holds the watcher from viewModel.passwordInputWatcher that is currently attached to
     * passwordInput. Keeping it lets the old watcher be removed before a replacement is added;
     * otherwise each change of that LiveData would stack another watcher.
     */
    private TextWatcher boundPasswordWatcher;
    public ActivityPasswordSettingsBindingImpl(View root) {
        // Slots: 0 is the root ConstraintLayout, 1 passwordLayout, 2 passwordInput, 3
        // submitButton, 4 progressBar, 5 the toolbar include and 6 to 8 the id-mapped views.
        this(root, ViewDataBinding.mapBindings(null, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPasswordSettingsBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (IncludeToolbarBinding) bindings[5]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[1]
            , (ProgressBar) bindings[4]
            , (AppCompatButton) bindings[3]
        );
        if (this.includeToolbar != null) {
            this.setContainedBinding(includeToolbar);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.progressBar.setTag(null);
        this.submitButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starts with a full rebind, so the first pass installs the inverse text hook.
        invalidateAll();
    }

    /**
     * -1 dirties every bit, so all six LiveData are re-read and re-registered against the new
     * model.
     */
    public void setViewModel(PasswordSettingsViewModel viewModel) {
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
     * 0x100 is the full-rebind bit and appears in every mask, so a complete pass follows. That
     * pass also reinstalls the inverse text hook.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change. Each helper ORs in its bit and returns true so a rebind
     * is scheduled. The submit helpers use 0x8 for onSubmitEnabled and 0x10 for onSubmit, matching
     * local ids 3 and 4.
     */
    private boolean onChangeIncludeToolbar(IncludeToolbarBinding IncludeToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(MutableLiveData<Boolean> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordInputWatcher(MutableLiveData<TextWatcher> ViewModelPasswordInputWatcher, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnSubmit(MutableLiveData<View.OnClickListener> ViewModelOnSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordError(MutableLiveData<String> ViewModelPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnSubmitEnabled(MutableLiveData<Boolean> ViewModelOnSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(MutableLiveData<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelProgress((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPasswordInputWatcher((MutableLiveData<TextWatcher>) object, fieldId);
            case 3 :
                return onChangeViewModelOnSubmitEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelOnSubmit((MutableLiveData<View.OnClickListener>) object, fieldId);
            case 5 :
                return onChangeViewModelPasswordError((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the bits under the lock, so changes that arrive during the pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PasswordSettingsViewModel viewModel = mViewModel;
        // These two locals get initial values because their branches below have no else. Every
        // other local is assigned on every path.
        boolean viewModelOnSubmitEnabledGet = false;
        String viewModelPasswordGet = null;
        int viewModelProgressViewViewVISIBLEViewGONE;
        String viewModelPasswordError;
        View.OnClickListener viewModelOnSubmitGet;
        TextWatcher viewModelPasswordInputWatcherGet;
        // 0x1fe covers every LiveData bit plus bits 7 and 8, but not the toolbar's 0x1. Each inner
        // mask is one field's bit plus 0x180. Example: a passwordError change alone gives 0x20,
        // which matches only 0x1a0, so setError is the only view call made.
        if ((dirtyFlags & 0x1feL) != 0) {
            if ((dirtyFlags & 0x182L) != 0) {
                MutableLiveData<Boolean> viewModelProgress = null;
                if (viewModel != null) {
                    viewModelProgress = viewModel.progress;
                }
                updateLiveDataRegistration(1, viewModelProgress);
                // A missing model or value unboxes to false before visibleOrGone picks the
                // progress bar's visibility.
                viewModelProgressViewViewVISIBLEViewGONE = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelProgress != null ? (Boolean) viewModelProgress.getValue() : null));
            } else {
                viewModelProgressViewViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                MutableLiveData<TextWatcher> viewModelPasswordInputWatcher = null;
                if (viewModel != null) {
                    viewModelPasswordInputWatcher = viewModel.passwordInputWatcher;
                }
                updateLiveDataRegistration(2, viewModelPasswordInputWatcher);
                if (viewModelPasswordInputWatcher != null) {
                    viewModelPasswordInputWatcherGet = (TextWatcher) viewModelPasswordInputWatcher.getValue();
                } else {
                    viewModelPasswordInputWatcherGet = null;
                }
            } else {
                viewModelPasswordInputWatcherGet = null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                MutableLiveData<Boolean> viewModelOnSubmitEnabled = null;
                if (viewModel != null) {
                    viewModelOnSubmitEnabled = viewModel.onSubmitEnabled;
                }
                updateLiveDataRegistration(3, viewModelOnSubmitEnabled);
                // A missing model or value unboxes to false, which leaves the submit button
                // disabled.
                viewModelOnSubmitEnabledGet = ViewDataBinding.safeUnbox(viewModelOnSubmitEnabled != null ? (Boolean) viewModelOnSubmitEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                MutableLiveData<View.OnClickListener> viewModelOnSubmit = null;
                if (viewModel != null) {
                    viewModelOnSubmit = viewModel.onSubmit;
                }
                updateLiveDataRegistration(4, viewModelOnSubmit);
                if (viewModelOnSubmit != null) {
                    viewModelOnSubmitGet = (View.OnClickListener) viewModelOnSubmit.getValue();
                } else {
                    viewModelOnSubmitGet = null;
                }
            } else {
                viewModelOnSubmitGet = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                MutableLiveData<String> viewModelPasswordError1 = null;
                if (viewModel != null) {
                    viewModelPasswordError1 = viewModel.passwordError;
                }
                updateLiveDataRegistration(5, viewModelPasswordError1);
                if (viewModelPasswordError1 != null) {
                    viewModelPasswordError = (String) viewModelPasswordError1.getValue();
                } else {
                    viewModelPasswordError = null;
                }
            } else {
                viewModelPasswordError = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                MutableLiveData<String> viewModelPassword = null;
                if (viewModel != null) {
                    viewModelPassword = viewModel.password;
                }
                updateLiveDataRegistration(6, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGet = (String) viewModelPassword.getValue();
                }
            }
        } else {
            viewModelOnSubmitEnabledGet = false;
            viewModelProgressViewViewVISIBLEViewGONE = 0;
            viewModelPasswordGet = null;
            viewModelPasswordInputWatcherGet = null;
            viewModelPasswordError = null;
            viewModelOnSubmitGet = null;
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the field already shows this
            // text. That keeps the inverse listener's write-back from resetting the field.
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Removes the previous watcher before the new one is added. The new one may be null,
            // in which case none is added.
            if (boundPasswordWatcher != null) {
                this.passwordInput.removeTextChangedListener(boundPasswordWatcher);
            }
            boundPasswordWatcher = viewModelPasswordInputWatcherGet;
            if (viewModelPasswordInputWatcherGet != null) {
                this.passwordInput.addTextChangedListener(viewModelPasswordInputWatcherGet);
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Installs an after-change hook that calls passwordInputandroidTextAttrChanged. The
            // listener never changes, so it is only set on full rebinds.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // A null error clears any error shown on the layout.
            this.passwordLayout.setError(viewModelPasswordError);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.progressBar.setVisibility(viewModelProgressViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // Enabled state and click listener are set independently, each under its own mask.
            this.submitButton.setEnabled(viewModelOnSubmitEnabledGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.submitButton.setOnClickListener(viewModelOnSubmitGet);
        }
        // The toolbar include binds after this binding's views, from its own dirty state.
        executeBindingsOn(includeToolbar);
    }
    /* dirty flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): viewModel.progress
        flag 2 (0x4L): viewModel.passwordInputWatcher
        flag 3 (0x8L): viewModel.onSubmitEnabled
        flag 4 (0x10L): viewModel.onSubmit
        flag 5 (0x20L): viewModel.passwordError
        flag 6 (0x40L): viewModel.password
        flag 8 (0x100L): full rebind
    */
}
