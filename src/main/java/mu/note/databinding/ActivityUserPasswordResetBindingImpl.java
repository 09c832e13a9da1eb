/*
 * Pushes values from a UserPasswordResetViewModel's LiveData fields into the reset screen's views,
 * and writes typed text back into the model. Each LiveData is registered under a local id, and a
 * change to it sets the matching bit in mDirtyFlags through onFieldChange. executeBindings then
 * snapshots and clears those flags and updates only the views whose bits are set. Bit 128 marks a
 * view model change and bit 256 a full invalidation; both are in every view model mask, so either
 * one rebinds everything. The toolbar include is a contained binding that is invalidated, given
 * the lifecycle owner and executed along with this one.
 */
package mu.note.databinding;

import mu.note.BR;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mu.note.presentation.login.UserPasswordResetViewModel;
import mu.note.util.VisibilityUtil;

public class ActivityUserPasswordResetBindingImpl extends ActivityUserPasswordResetBinding  {

    /**
     * include_toolbar sits inside the view at binding index 0 and is stored at index 5, which the
     * constructor casts to IncludeToolbarBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        String[] layouts = new String[]{"include_toolbar"};
        int[] indexes = new int[]{5};
        int[] layoutIds = new int[]{mu.note.R.layout.include_toolbar};
        sIncludes.setIncludes(0, layouts, indexes, layoutIds);
    }

    // Writes the typed email back into the view model (two-way binding)
    public final InverseBindingListener emailInputListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the text of passwordInput and stores it in model.email; when the model or its
            // email LiveData is null, the edit is dropped.
            ActivityUserPasswordResetBinding binding = ActivityUserPasswordResetBindingImpl.this;
            String text = TextViewBindingAdapter.getTextString(binding.passwordInput);
            UserPasswordResetViewModel model = binding.mViewModel;
            if (model != null) {
                MutableLiveData email = model.email;
                if (email != null) {
                    email.setValue(text);
                }
            }
        }
    };

    /**
     * Bits of pending view updates: bit 1 << n marks the LiveData registered under local id n, 128
     * a view model change and 256 a full invalidation, while 512 and 1024 are derived in
     * executeBindings from isLoading being false or true. Every read and write is made under this
     * object's lock.
     */
    public long mDirtyFlags = -1L;
    /**
     * Watcher currently attached to passwordInput, kept so the next rebind can remove it before
     * adding its replacement.
     */
    private TextWatcher boundEmailWatcher;

    public ActivityUserPasswordResetBindingImpl(@Nullable View view) {
        // mapBindings fills six slots from the inflated tree: 0 the root layout, 1 passwordLayout,
        // 2 passwordInput, 3 submitButton, 4 progressBar, 5 the toolbar include.
        this(view, ViewDataBinding.mapBindings(null, view, 6, sIncludes, null));
    }

    private ActivityUserPasswordResetBindingImpl(@Nullable View view, @NonNull Object[] bindings) {
        super(null, view, (TextInputEditText) bindings[2], (TextInputLayout) bindings[1], (IncludeToolbarBinding) bindings[5], (ProgressBar) bindings[4], (AppCompatButton) bindings[3]);
        // Clearing each tag removes the marker mapBindings used to locate that view.
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        ViewDataBinding toolbarBinding = this.toolbar;
        if (toolbarBinding != null) {
            // Marking the toolbar as contained lets its rebind requests go through this binding.
            setContainedBinding(toolbarBinding);
        }

        ((LinearLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.submitButton.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up again from
        // the view.
        view.setTag(mu.note.R.id.dataBinding, this);
        // Replaces the -1 start value with 256 and schedules the first full bind.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a bit set while the views are
            // being updated stays set for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        UserPasswordResetViewModel model = this.mViewModel;
        TextWatcher emailWatcher;
        boolean loading;
        int progressVisibility;
        String emailError;
        String email;
        View.OnClickListener sendClickListener;
        boolean sendEnabled;
        // 509 is every LiveData bit the method reads, plus 128 and 256; when none is set, the
        // model is not read and the else branch fills in defaults.
        if ((dirtyFlags & 509L) != 0L) {
            // 385 = 256 | 128 | 1, that is, a full invalidation, a new view model or a change to
            // emailWatcher.
            if ((dirtyFlags & 385L) != 0L) {
                MutableLiveData watcherData;
                if (model != null) {
                    watcherData = model.emailWatcher;
                } else {
                    watcherData = null;
                }
                // Registering under local id 0 moves the observer to the current LiveData, or
                // drops it when that is null; later changes come to onFieldChange with local id 0
                // and set bit 1. LiveData changes are only observed once a lifecycle owner is set.
                this.updateLiveDataRegistration(0, watcherData);
                if (watcherData != null) {
                    emailWatcher = (TextWatcher) watcherData.getValue();
                } else {
                    emailWatcher = null;
                }
            } else {
                emailWatcher = null;
            }

            // 388 = 256 | 128 | 4, the isLoading bit; the same mask later gates the progress bar
            // and the button text.
            long loadingFlags = dirtyFlags & 388L;
            if (loadingFlags != 0L) {
                MutableLiveData loadingData;
                if (model != null) {
                    loadingData = model.isLoading;
                } else {
                    loadingData = null;
                }
                this.updateLiveDataRegistration(2, loadingData);
                // safeUnbox turns a null or unset value into false, so a missing model gives the
                // not-loading state.
                loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                if (loadingFlags != 0L) {
                    // The derived bits choose the button text below: 1024 when loading, 512 when
                    // not, and only 512 causes the string resource to be loaded.
                    if (loading) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }

                // progressVisibility is read only under mask 388, so the 0 assigned in the other
                // branches is never applied.
                progressVisibility = VisibilityUtil.visibleOrGone(loading);
            } else {
                loading = false;
                progressVisibility = 0;
            }

            // The masks follow one pattern: 392 adds the emailError bit 8, 400 the isSendEnabled
            // bit 16, 416 the onSendClick bit 32 and 448 the email bit 64.
            if ((dirtyFlags & 392L) != 0L) {
                MutableLiveData errorData;
                if (model != null) {
                    errorData = model.emailError;
                } else {
                    errorData = null;
                }
                this.updateLiveDataRegistration(3, errorData);
                if (errorData != null) {
                    emailError = (String) errorData.getValue();
                } else {
                    emailError = null;
                }
            } else {
                emailError = null;
            }

            if ((dirtyFlags & 400L) != 0L) {
                MutableLiveData enabledData;
                if (model != null) {
                    enabledData = model.isSendEnabled;
                } else {
                    enabledData = null;
                }
                this.updateLiveDataRegistration(4, enabledData);
                sendEnabled = ViewDataBinding.safeUnbox(enabledData != null ? (Boolean) enabledData.getValue() : null);
            } else {
                sendEnabled = false;
            }

            if ((dirtyFlags & 416L) != 0L) {
                MutableLiveData clickData;
                if (model != null) {
                    clickData = model.onSendClick;
                } else {
                    clickData = null;
                }
                this.updateLiveDataRegistration(5, clickData);
                if (clickData != null) {
                    sendClickListener = (View.OnClickListener) clickData.getValue();
                } else {
                    sendClickListener = null;
                }
            } else {
                sendClickListener = null;
            }

            if ((dirtyFlags & 448L) != 0L) {
                MutableLiveData emailData;
                if (model != null) {
                    emailData = model.email;
                } else {
                    emailData = null;
                }
                this.updateLiveDataRegistration(6, emailData);
                if (emailData != null) {
                    email = (String) emailData.getValue();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
        } else {
            email = null;
            emailWatcher = null;
            loading = false;
            progressVisibility = 0;
            sendEnabled = false;
            sendClickListener = null;
            emailError = null;
        }

        String sendText = null;
        // Example: with isLoading false, bit 512 was added above, the string is fetched through
        // the root view's context and becomes the button text; with isLoading true only 1024 is
        // added and sendText stays null. setViewModel sets every bit, so the string is fetched
        // then as well.
        if ((dirtyFlags & 512L) != 0L) {
            sendText = this.getRoot().getContext().getString(mu.note.R.string.UserPasswordResetActivity_send_email);
        }

        // The button shows no text while loading
        String buttonText;
        if ((dirtyFlags & 388L) != 0L) {
            if (!loading) {
                buttonText = sendText;
            } else {
                buttonText = null;
            }
        } else {
            buttonText = null;
        }

        if ((dirtyFlags & 448L) != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when it already holds the same
            // text, so a value that came back through emailInputListener is not pushed again in a
            // loop.
            TextViewBindingAdapter.setText(this.passwordInput, email);
        }

        if ((dirtyFlags & 385L) != 0L) {
            // Removing the previous watcher first keeps at most one model-supplied watcher on the
            // field; otherwise every rebind would stack another one.
            if (boundEmailWatcher != null) {
                this.passwordInput.removeTextChangedListener(boundEmailWatcher);
            }
            boundEmailWatcher = emailWatcher;
            if (emailWatcher != null) {
                this.passwordInput.addTextChangedListener(emailWatcher);
            }
        }

        if ((dirtyFlags & 256L) != 0L) {
            // Only a full invalidation, or setViewModel, which sets every bit, installs the
            // inverse listener; LiveData changes alone do not reinstall it.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.emailInputListener);
        }

        if ((dirtyFlags & 392L) != 0L) {
            // A null emailError clears the error shown on passwordLayout.
            this.passwordLayout.setError(emailError);
        }

        if ((dirtyFlags & 388L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
            // The progress bar and the button text change in the same pass, because both depend on
            // isLoading under mask 388.
            TextViewBindingAdapter.setText(this.submitButton, buttonText);
        }

        if ((dirtyFlags & 400L) != 0L) {
            this.submitButton.setEnabled(sendEnabled);
        }

        if ((dirtyFlags & 416L) != 0L) {
            this.submitButton.setOnClickListener(sendClickListener);
        }

        // Runs the toolbar's pending bindings after this binding's own views are updated.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // This binding counts as pending whenever it or the toolbar has changes that are not yet
        // applied.
        return this.toolbar.hasPendingBindings();
    }

    public void setViewModel(UserPasswordResetViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Setting every bit (-1) makes every mask match on the next pass, including both
            // derived loading bits.
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the model can only be set through setViewModel.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 256 alone is enough for a full rebind because it is part of every mask; the
            // assignment also overwrites any other pending bits.
            this.mDirtyFlags = 256L;
        }

        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = true;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Forwarding the owner lets the toolbar's LiveData be observed on the same lifecycle.
        super.setLifecycleOwner(owner);
        this.toolbar.setLifecycleOwner(owner);
    }
}
