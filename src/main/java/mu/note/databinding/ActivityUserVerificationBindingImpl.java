/*
 * Binds a UserVerificationViewModel to the verification screen. Its LiveData fields feed the code
 * input, the message text and its visibility, the progress overlay, the action text and the submit
 * button, and two inverse listeners copy edited text from codeMessage and codeInput back into the
 * model. Each LiveData is registered under a local id, and its changes set bit 1 << id in
 * mDirtyFlags through onFieldChange. executeBindings snapshots and clears those bits and updates
 * only the views whose masks match. Bit 1024 marks a full invalidation and is in every mask, so
 * invalidateAll, which setVm calls, rebinds everything.
 */
package mu.note.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;

import mu.note.presentation.setting.UserVerificationViewModel;
import mu.note.util.VisibilityUtil;

public class ActivityUserVerificationBindingImpl extends ActivityUserVerificationBinding  {

    /**
     * include_toolbar sits inside the view at binding index 1 and occupies index 7; indexes 8 and
     * 9 go to the views with ids scroll_view and password_input, which the constructor does not
     * cast to fields.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        String[] layouts = new String[]{"include_toolbar"};
        int[] indexes = new int[]{7};
        int[] layoutIds = new int[]{mu.note.R.layout.include_toolbar};
        sIncludes.setIncludes(1, layouts, indexes, layoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(mu.note.R.id.scroll_view, 8);
        sViewsWithIds.put(mu.note.R.id.password_input, 9);
    }

    // Writes the message text back into the view model (two-way binding)
    public final InverseBindingListener codeMessageListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the current text of codeMessage and stores it in model.codeMessage; nothing is
            // written when the model or that LiveData is null.
            ActivityUserVerificationBinding binding = ActivityUserVerificationBindingImpl.this;
            String text = TextViewBindingAdapter.getTextString(binding.codeMessage);
            UserVerificationViewModel model = binding.vm;
            if (model != null) {
                MutableLiveData message = model.codeMessage;
                if (message != null) {
                    message.setValue(text);
                }
            }
        }
    };

    // Writes the typed code back into the view model (two-way binding)
    public final InverseBindingListener codeInputListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads codeInput and stores the text in model.code, and skips the write when the
            // model or code is null.
            ActivityUserVerificationBinding binding = ActivityUserVerificationBindingImpl.this;
            String text = TextViewBindingAdapter.getTextString(binding.codeInput);
            UserVerificationViewModel model = binding.vm;
            if (model != null) {
                MutableLiveData code = model.code;
                if (code != null) {
                    code.setValue(text);
                }
            }
        }
    };

    /**
     * Pending-update bits: 1 << n marks local id n (1 isLoading, 2 codeWatcher, 3 isSubmitEnabled,
     * 4 onActionTextClick, 5 isCodeMessageVisible, 6 codeMessage, 7 onSubmitClick, 8 code), 512 a
     * view model change and 1024 a full invalidation.
     */
    public long mDirtyFlags = -1L;
    /**
     * The codeWatcher last attached to codeInput, held so it can be removed before the next one is
     * added.
     */
    private TextWatcher boundCodeWatcher;

    public ActivityUserVerificationBindingImpl(@Nullable View view) {
        // Ten slots: 0 the root FrameLayout, 1 the inner LinearLayoutCompat, 2 codeMessage, 3
        // codeInput, 4 actionText, 5 submitButton, 6 progressLayout, 7 the toolbar include, and 8
        // and 9 the views found only by id.
        this(view, ViewDataBinding.mapBindings(null, view, 10, sIncludes, sViewsWithIds));
    }

    private ActivityUserVerificationBindingImpl(@Nullable View view, @NonNull Object[] bindings) {
        super(null, view, (TextView) bindings[2], (IncludeToolbarBinding) bindings[7], (FrameLayout) bindings[6], (TextInputEditText) bindings[3], (TextView) bindings[4], (AppCompatButton) bindings[5]);
        this.codeMessage.setTag(null);
        ViewDataBinding toolbarBinding = this.toolbar;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }

        this.progressLayout.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayoutCompat) bindings[1]).setTag(null);
        this.codeInput.setTag(null);
        this.actionText.setTag(null);
        this.submitButton.setTag(null);
        // Tagging the root lets the binding be found from the view; invalidateAll then sets 1024
        // and schedules the first bind.
        view.setTag(mu.note.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing the flags under the lock keeps any bit set during the update for the next
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        UserVerificationViewModel model = this.vm;
        // These two get defaults up front because their branches below have no else; codeText
        // stays null when the model or its code LiveData is null, and the field then receives
        // null.
        int codeMessageVisibility = 0;
        String codeText = null;
        int loadingVisibility;
        boolean submitEnabled;
        String codeMessageText;
        View.OnClickListener submitClickListener;
        View.OnClickListener actionClickListener;
        TextWatcher codeWatcher;
        // 2046 covers bits 2 through 256 plus 512 and 1024; when none of them is set, the defaults
        // are used and the model is not read.
        if ((dirtyFlags & 2046L) != 0L) {
            // Each mask is 1536 (512 | 1024) plus one LiveData bit, for example 1538 = 1024 | 512
            // | 2 for isLoading, so a full invalidation, a new model or a change to that one field
            // all match.
            if ((dirtyFlags & 1538L) != 0L) {
                MutableLiveData loadingData;
                if (model != null) {
                    loadingData = model.isLoading;
                } else {
                    loadingData = null;
                }

                // Local id 1 must match case 1 in onFieldChange, which sets bit 2, the same bit
                // that 1538 tests.
                this.updateLiveDataRegistration(1, loadingData);
                // safeUnbox maps a null value to false before VisibilityUtil.visibleOrGone chooses
                // the visibility.
                loadingVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null));
            } else {
                loadingVisibility = 0;
            }

            if ((dirtyFlags & 1540L) != 0L) {
                MutableLiveData watcherData;
                if (model != null) {
                    watcherData = model.codeWatcher;
                } else {
                    watcherData = null;
                }

                this.updateLiveDataRegistration(2, watcherData);
                if (watcherData != null) {
                    codeWatcher = (TextWatcher) watcherData.getValue();
                } else {
                    codeWatcher = null;
                }
            } else {
                codeWatcher = null;
            }

            if ((dirtyFlags & 1544L) != 0L) {
                MutableLiveData enabledData;
                if (model != null) {
                    enabledData = model.isSubmitEnabled;
                } else {
                    enabledData = null;
                }

                this.updateLiveDataRegistration(3, enabledData);
                submitEnabled = ViewDataBinding.safeUnbox(enabledData != null ? (Boolean) enabledData.getValue() : null);
            } else {
                submitEnabled = false;
            }

            if ((dirtyFlags & 1552L) != 0L) {
                MutableLiveData actionClickData;
                if (model != null) {
                    actionClickData = model.onActionTextClick;
                } else {
                    actionClickData = null;
                }

                this.updateLiveDataRegistration(4, actionClickData);
                if (actionClickData != null) {
                    actionClickListener = (View.OnClickListener) actionClickData.getValue();
                } else {
                    actionClickListener = null;
                }
            } else {
                actionClickListener = null;
            }

            if ((dirtyFlags & 1568L) != 0L) {
                MutableLiveData visibleData;
                if (model != null) {
                    visibleData = model.isCodeMessageVisible;
                } else {
                    visibleData = null;
                }

                this.updateLiveDataRegistration(5, visibleData);
                codeMessageVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(visibleData != null ? (Boolean) visibleData.getValue() : null));
            }

            if ((dirtyFlags & 1600L) != 0L) {
                MutableLiveData messageData;
                if (model != null) {
                    messageData = model.codeMessage;
                } else {
                    messageData = null;
                }

                this.updateLiveDataRegistration(6, messageData);
                if (messageData != null) {
                    codeMessageText = (String) messageData.getValue();
                } else {
                    codeMessageText = null;
                }
            } else {
                codeMessageText = null;
            }

            if ((dirtyFlags & 1664L) != 0L) {
                MutableLiveData submitClickData;
                if (model != null) {
                    submitClickData = model.onSubmitClick;
                } else {
                    submitClickData = null;
                }

                this.updateLiveDataRegistration(7, submitClickData);
                if (submitClickData != null) {
                    submitClickListener = (View.OnClickListener) submitClickData.getValue();
                } else {
                    submitClickListener = null;
                }
            } else {
                submitClickListener = null;
            }

            if ((dirtyFlags & 1792L) != 0L) {
                MutableLiveData codeData;
                if (model != null) {
                    codeData = model.code;
                } else {
                    codeData = null;
                }

                this.updateLiveDataRegistration(8, codeData);
                if (codeData != null) {
                    codeText = (String) codeData.getValue();
                }
            }
        } else {
            codeMessageVisibility = 0;
            loadingVisibility = 0;
            submitEnabled = false;
            codeText = null;
            codeWatcher = null;
            codeMessageText = null;
            actionClickListener = null;
            submitClickListener = null;
        }

        if ((dirtyFlags & 1600L) != 0L) {
            TextViewBindingAdapter.setText(this.codeMessage, codeMessageText);
        }

        if ((dirtyFlags & 1568L) != 0L) {
            this.codeMessage.setVisibility(codeMessageVisibility);
        }

        if ((dirtyFlags & 1024L) != 0L) {
            // Only a full invalidation installs the two inverse listeners, so codeMessage and
            // codeInput write back into the model from the first bind on.
            TextViewBindingAdapter.setTextWatcher(this.codeMessage, null, null, null, this.codeMessageListener);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.codeInputListener);
        }

        if ((dirtyFlags & 1538L) != 0L) {
            this.progressLayout.setVisibility(loadingVisibility);
        }

        if ((dirtyFlags & 1792L) != 0L) {
            // setText leaves the field alone when it already holds the same text, so a value just
            // written back by codeInputListener is not pushed again.
            TextViewBindingAdapter.setText(this.codeInput, codeText);
        }

        if ((dirtyFlags & 1540L) != 0L) {
            // Swapping instead of only adding keeps at most one model-supplied watcher on
            // codeInput across rebinds.
            if (boundCodeWatcher != null) {
                this.codeInput.removeTextChangedListener(boundCodeWatcher);
            }
            boundCodeWatcher = codeWatcher;
            if (codeWatcher != null) {
                this.codeInput.addTextChangedListener(codeWatcher);
            }
        }

        if ((dirtyFlags & 1552L) != 0L) {
            this.actionText.setOnClickListener(actionClickListener);
        }

        if ((dirtyFlags & 1544L) != 0L) {
            // submitEnabled falls back to false when the model or isSubmitEnabled is missing,
            // which disables the button.
            this.submitButton.setEnabled(submitEnabled);
        }

        if ((dirtyFlags & 1664L) != 0L) {
            this.submitButton.setOnClickListener(submitClickListener);
        }

        // Applies the toolbar's pending changes after this binding's own views.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending if either this binding or the toolbar has changes that are not yet applied.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the model is set through setVm.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 1024, which is in every mask, so the next pass
            // rebinds all views; setVm relies on this.
            this.mDirtyFlags = 1024L;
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
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 128L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 256L;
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
        // Forwarding the owner lets the toolbar observe its LiveData on the same lifecycle.
        super.setLifecycleOwner(owner);
        this.toolbar.setLifecycleOwner(owner);
    }
}
