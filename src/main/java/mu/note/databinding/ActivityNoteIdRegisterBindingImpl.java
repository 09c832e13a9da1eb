/*
 * Binds the note ID registration screen to a NoteIdRegisterViewModel. The constructor maps the
 * inflated views, links the included toolbar binding and schedules a first full rebind. Each
 * observed LiveData change reaches onFieldChange, which ORs one bit into dirtyFlags.
 * executeBindings then takes and clears those bits, re-reads only the affected LiveData values,
 * and pushes them into the input, its layout, the progress bar and the register button. Text typed
 * into the input flows the other way, through inverseBindingListener into viewModel.noteId, and
 * the toolbar binding is kept in step for rebinds, pending checks and the lifecycle owner.
 */
package mu.note.databinding;

import mu.note.BR;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mu.note.R;
import mu.note.presentation.setting.NoteIdRegisterViewModel;
import mu.note.util.VisibilityUtil;

public class ActivityNoteIdRegisterBindingImpl extends ActivityNoteIdRegisterBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Gives the remaining views that have ids their slots, 6 to 18, in the array that mapBindings
     * fills.
     */
    public static final SparseIntArray viewIndexMap;

    static {
        // Nineteen slots in all: 0 is the root, 1 to 4 are the bound views, 5 is the toolbar
        // include and 6 to 18 come from viewIndexMap below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        includedLayouts.setIncludes(0, new String[]{"include_toolbar"}, new int[]{5}, new int[]{R.layout.include_toolbar});
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.suggestion_title, 6);
        viewIndexMap.put(R.id.timeline_usage, 7);
        viewIndexMap.put(R.id.timeline_usage_icon, 8);
        viewIndexMap.put(R.id.timeline_usage_title, 9);
        viewIndexMap.put(R.id.timeline_usage_description, 10);
        viewIndexMap.put(R.id.editor_usage, 11);
        viewIndexMap.put(R.id.editor_usage_icon, 12);
        viewIndexMap.put(R.id.editor_usage_title, 13);
        viewIndexMap.put(R.id.editor_usage_description, 14);
        viewIndexMap.put(R.id.magazine_usage, 15);
        viewIndexMap.put(R.id.magazine_usage_icon, 16);
        viewIndexMap.put(R.id.magazine_usage_title, 17);
        viewIndexMap.put(R.id.magazine_usage_description, 18);
    }

    // Pending-change bits: one per observed field, 0x100 for a full rebind
    public long dirtyFlags = -1L;

    /**
     * The watcher most recently attached to idInput, kept so the next rebind can detach it before
     * adding a new one.
     */
    private TextWatcher boundTextWatcher;

    public ActivityNoteIdRegisterBindingImpl(View root) {
        // mapBindings walks the view tree once and returns the 19-slot array that the private
        // constructor unpacks.
        this(root, ViewDataBinding.mapBindings(null, root, 19, includedLayouts, viewIndexMap));
    }

    // Views are mapped once and the bound ones are handed to the base binding
    private ActivityNoteIdRegisterBindingImpl(View root, Object[] bindings) {
        // The slot indexes here must agree with includedLayouts and viewIndexMap, or the cast
        // would be applied to the wrong view.
        super(null, root,
                (IncludeToolbarBinding) bindings[5],
                (TextInputEditText) bindings[2],
                (TextInputLayout) bindings[1],
                (ProgressBar) bindings[4],
                (AppCompatButton) bindings[3]);
        IncludeToolbarBinding toolbarBinding = toolbar;
        if (toolbarBinding != null) {
            // Links the toolbar binding to this one as its container.
            setContainedBinding(toolbarBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Clears the tags that were used to locate these views while they were being mapped.
        idInput.setTag(null);
        idLayout.setTag(null);
        progressBar.setTag(null);
        registerButton.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so that it can be looked up
        // from the view later.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initial dirtyFlags with 256 and schedules the first pass, in which
        // every mask in executeBindings matches.
        invalidateAll();
    }

    /**
     * Copies the input's current text into viewModel.noteId, and drops the text when there is no
     * view model or noteId is null. It is installed only on a full rebind (bit 256). Setting
     * noteId, when that LiveData is observed, fires onFieldChange case 5, so the value returns to
     * the input through setText on the next pass.
     */
    public final InverseBindingListener inverseBindingListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ActivityNoteIdRegisterBinding binding = ActivityNoteIdRegisterBindingImpl.this;
            String text = TextViewBindingAdapter.getTextString(binding.idInput);
            NoteIdRegisterViewModel viewModel = binding.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.noteId;
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        NoteIdRegisterViewModel viewModel = this.mViewModel;
        // These defaults are what the views receive when the view model or its LiveData is null;
        // each one is written to a view only under the same mask that filled it.
        boolean buttonEnabled = false;
        int visibleOrGone = 0;
        TextWatcher textWatcher = null;
        String noteId = null;
        View.OnClickListener buttonClickListener = null;
        String noteIdError = null;
        // 510 is the union of the field masks below. Each mask combines one field bit (2, 4, 8,
        // 16, 32 or 64) with 128 and 256, so a full rebind (256) matches all of them. For example,
        // flags = 2 matches only 386: isLoading is read and only the progress bar is updated. Bit
        // 128 is set here only by the all-ones value -1, in the dirtyFlags initializer and in
        // setViewModel.
        if ((flags & 510L) != 0) {
            if ((flags & 386L) != 0) {
                MutableLiveData<Boolean> isLoading = null;
                if (viewModel != null) {
                    isLoading = viewModel.isLoading;
                }
                // Re-registers field id 1 on the current isLoading object, so that switching view
                // models moves the observation to the new LiveData.
                updateLiveDataRegistration(1, isLoading);
                Boolean loadingState = null;
                if (isLoading != null) {
                    loadingState = isLoading.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing or unset isLoading gives
                // the not-loading value.
                boolean loading = ViewDataBinding.safeUnbox(loadingState);
                visibleOrGone = VisibilityUtil.visibleOrGone(loading);
            }
            if ((flags & 388L) != 0) {
                MutableLiveData<TextWatcher> mutableWatcher = null;
                if (viewModel != null) {
                    mutableWatcher = viewModel.textWatcher;
                }
                MutableLiveData<TextWatcher> watcher = mutableWatcher;
                // The id passed to updateLiveDataRegistration is the localFieldId that
                // onFieldChange later receives: here 2 maps to bit 4, and below 3 maps to 8, 4 to
                // 16, 5 to 32 and 6 to 64.
                updateLiveDataRegistration(2, watcher);
                if (watcher != null) {
                    textWatcher = watcher.getValue();
                }
            }
            if ((flags & 392L) != 0) {
                MutableLiveData<View.OnClickListener> mutableClickListener = null;
                if (viewModel != null) {
                    mutableClickListener = viewModel.registerClickListener;
                }
                MutableLiveData<View.OnClickListener> clickListener = mutableClickListener;
                updateLiveDataRegistration(3, clickListener);
                if (clickListener != null) {
                    buttonClickListener = clickListener.getValue();
                }
            }
            if ((flags & 400L) != 0) {
                MutableLiveData<String> mutableError = null;
                if (viewModel != null) {
                    mutableError = viewModel.noteIdError;
                }
                MutableLiveData<String> error = mutableError;
                updateLiveDataRegistration(4, error);
                if (error != null) {
                    noteIdError = error.getValue();
                }
            }
            if ((flags & 416L) != 0) {
                MutableLiveData<String> mutableNoteId = null;
                if (viewModel != null) {
                    mutableNoteId = viewModel.noteId;
                }
                MutableLiveData<String> id = mutableNoteId;
                updateLiveDataRegistration(5, id);
                if (id != null) {
                    noteId = id.getValue();
                }
            }
            if ((flags & 448L) != 0) {
                MutableLiveData<Boolean> isEnabled = null;
                if (viewModel != null) {
                    isEnabled = viewModel.isRegisterEnabled;
                }
                updateLiveDataRegistration(6, isEnabled);
                Boolean enabledState = null;
                if (isEnabled != null) {
                    enabledState = isEnabled.getValue();
                }
                // A null isRegisterEnabled value unboxes to false and leaves the button disabled.
                buttonEnabled = ViewDataBinding.safeUnbox(enabledState);
            }
        }
        if ((flags & 416L) != 0) {
            // Writes noteId back into the input, which completes the round trip started by
            // inverseBindingListener.
            TextViewBindingAdapter.setText(idInput, noteId);
        }
        if ((flags & 388L) != 0) {
            // The old watcher is removed before the new one is added, so repeated rebinds never
            // leave two of these watchers on the input; a null new value leaves none from this
            // path.
            if (boundTextWatcher != null) {
                idInput.removeTextChangedListener(boundTextWatcher);
            }
            boundTextWatcher = textWatcher;
            if (textWatcher != null) {
                idInput.addTextChangedListener(textWatcher);
            }
        }
        if ((flags & 256L) != 0) {
            // Only a full rebind installs the inverse listener, because that listener is a final
            // field and never changes.
            TextViewBindingAdapter.setTextWatcher(idInput, null, null, null, inverseBindingListener);
        }
        if ((flags & 400L) != 0) {
            idLayout.setError(noteIdError);
        }
        if ((flags & 386L) != 0) {
            progressBar.setVisibility(visibleOrGone);
        }
        if ((flags & 448L) != 0) {
            registerButton.setEnabled(buttonEnabled);
        }
        if ((flags & 392L) != 0) {
            registerButton.setOnClickListener(buttonClickListener);
        }
        // The toolbar is rebound on every pass, whatever bits were set.
        executeBindingsOn(toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return toolbar.hasPendingBindings();
    }

    /**
     * Stores the view model before raising the flags, so the pass started by requestRebind reads
     * the new LiveData fields; -1 sets every bit, including 128.
     */
    public void setViewModel(NoteIdRegisterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags = -1L;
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
        synchronized (this) {
            dirtyFlags = 256L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        switch (localFieldId) {
            case 0:
                IncludeToolbarBinding includeToolbarBinding = (IncludeToolbarBinding) obj;
                if (i != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            case 1:
                MutableLiveData<Boolean> isLoading = (MutableLiveData<Boolean>) obj;
                if (i != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            case 2:
                MutableLiveData<TextWatcher> textWatcher = (MutableLiveData<TextWatcher>) obj;
                if (i != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
            case 3:
                MutableLiveData<View.OnClickListener> buttonClick = (MutableLiveData<View.OnClickListener>) obj;
                if (i != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 8;
                }
                return true;
            case 4:
                MutableLiveData<String> noteIdError = (MutableLiveData<String>) obj;
                if (i != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 16;
                }
                return true;
            case 5:
                MutableLiveData<String> noteId = (MutableLiveData<String>) obj;
                if (i != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 32;
                }
                return true;
            case 6:
                MutableLiveData<Boolean> isEnabled = (MutableLiveData<Boolean>) obj;
                if (i != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
}
