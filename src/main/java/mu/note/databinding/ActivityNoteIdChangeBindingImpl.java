/*
 * Binds NoteIdChangeViewModel to the id-change screen using eight LiveData values. They drive the
 * change button's enabled state and click listener, the url name text, the help click listener,
 * the id text, an extra text watcher, the input error and the progress bar's visibility. A
 * LiveData change reaches onFieldChange, sets its bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits, rereads only the dirty values, applies them to
 * the views, and finally runs the toolbar binding. Edits typed into the id field flow back into
 * idText through idInputandroidTextAttrChanged, so the id is bound both ways.
 */
package mu.note.databinding;

import mu.note.BR;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mu.note.model.creator.User;
import mu.note.presentation.setting.NoteIdChangeViewModel;
import mu.note.util.VisibilityUtil;

public class ActivityNoteIdChangeBindingImpl extends ActivityNoteIdChangeBinding  {

    /**
     * Eight binding slots; the static block attaches include_toolbar as slot 7 inside the
     * LinearLayout in slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // Writes the edited id text back to the view model
    public final InverseBindingListener idInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ActivityNoteIdChangeBinding binding = ActivityNoteIdChangeBindingImpl.this;
            // getTextString returns the field's text as a String. It is stored with setValue,
            // which requires the main thread, where text watcher callbacks run.
            String idText = TextViewBindingAdapter.getTextString(binding.idInput);
            NoteIdChangeViewModel viewModel = binding.mViewModel;
            // With no view model, or no idText LiveData, the edit is dropped and nothing is
            // stored.
            if (viewModel != null) {
                MutableLiveData viewModelIdText = viewModel.idText;
                if (viewModelIdText != null) {
                    viewModelIdText.setValue(idText);
                }
            }
        }
    };
    static {
        String[] toolbarLayouts = {"include_toolbar"};
        sIncludes.setIncludes(0,
            toolbarLayouts,
            new int[] {7},
            new int[] {mu.note.R.layout.include_toolbar});
    }

    public ActivityNoteIdChangeBindingImpl(View root) {
        // A null id map means every slot is filled from binding tags and the toolbar include.
        this(root, ViewDataBinding.mapBindings(null, root, 8, sIncludes, null));
    }
    private ActivityNoteIdChangeBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (AppCompatButton) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[6]
            , (mu.note.databinding.IncludeToolbarBinding) bindings[7]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[2]
            , (ProgressBar) bindings[5]
            );
        this.changeButton.setTag(null);
        this.urlNameView.setTag(null);
        this.helpView.setTag(null);
        ViewDataBinding toolbarBinding = this.toolbar;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.idInput.setTag(null);
        this.idLayout.setTag(null);
        this.progressBar.setTag(null);
        // Tagging the root with this binding lets the binding be looked up again from the root
        // view.
        root.setTag(mu.note.R.id.dataBinding, this);
        // Schedules the first pass, which reads every value because of the bit invalidateAll sets.
        invalidateAll();
    }

    public void setViewModel(NoteIdChangeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // -1 sets all bits, so every LiveData is reread and registered again against the new
            // view model.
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
                // 0x400 is part of every per-value mask in executeBindings, and it also gates
                // attaching the inverse text listener.
                mDirtyFlags = 0x400L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Bindings are pending if any dirty bit is set here or if the toolbar binding still has
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the included toolbar. Slots 1 to 8 are the LiveData that executeBindings
        // registers under the same numbers; for example, slot 7 is idText. Each handler marks its
        // bit only for fieldId 0 and otherwise reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((mu.note.databinding.IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelProgressEnable((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelUser((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelInputListener((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelOnClickChange((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelOnClickHelp((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelIdError((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelIdText((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelChangeButtonEnabled((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(mu.note.databinding.IncludeToolbarBinding toolbarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelProgressEnable(MutableLiveData viewModelProgressEnable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUser(MutableLiveData viewModelUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelInputListener(MutableLiveData viewModelInputListener, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOnClickChange(MutableLiveData viewModelOnClickChange, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOnClickHelp(MutableLiveData viewModelOnClickHelp, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIdError(MutableLiveData viewModelIdError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIdText(MutableLiveData viewModelIdText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelChangeButtonEnabled(MutableLiveData viewModelChangeButtonEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under one lock, so a change that arrives mid-pass sets a
        // new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NoteIdChangeViewModel viewModel = mViewModel;
        boolean changeButtonEnabled = false;
        Boolean nullValue = null;
        int progressVisibility;
        String urlName;
        TextWatcher inputListener;
        View.OnClickListener onClickChange;
        View.OnClickListener onClickHelp;
        String idError;
        String idText;
        // 0x7fe covers bits 1 to 10. Any dirty LiveData bit, or 0x200 or 0x400, sends control into
        // the reading branch.
        if ((dirtyFlags & 0x7feL) != 0L) {
            // Each mask joins one value's bit with 0x200 and 0x400. For example, 0x602 = 0x400 |
            // 0x200 | 0x2 for progressEnable. A full invalidation therefore refreshes every value,
            // while a single LiveData change refreshes only its own.
            if ((dirtyFlags & 0x602L) != 0L) {
                MutableLiveData viewModelProgressEnable;
                if (viewModel != null) {
                    viewModelProgressEnable = viewModel.progressEnable;
                } else {
                    viewModelProgressEnable = null;
                }
                // Registering under slot 1 routes later progressEnable changes to
                // onChangeViewModelProgressEnable; passing null clears the slot.
                updateLiveDataRegistration(1, viewModelProgressEnable);
                // A null view model, LiveData or value becomes false through safeUnbox before it
                // is mapped to a visibility.
                progressVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelProgressEnable != null ? (Boolean) viewModelProgressEnable.getValue() : null));
            } else {
                progressVisibility = 0;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                MutableLiveData viewModelUser;
                if (viewModel != null) {
                    viewModelUser = viewModel.user;
                } else {
                    viewModelUser = null;
                }
                updateLiveDataRegistration(2, viewModelUser);
                // urlName stays null when there is no user yet, which leaves urlNameView empty.
                User user;
                if (viewModelUser != null) {
                    user = (User) viewModelUser.getValue();
                } else {
                    user = null;
                }
                if (user != null) {
                    urlName = user.getUrlName();
                } else {
                    urlName = null;
                }
            } else {
                urlName = null;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                MutableLiveData viewModelInputListener;
                if (viewModel != null) {
                    viewModelInputListener = viewModel.inputListener;
                } else {
                    viewModelInputListener = null;
                }
                updateLiveDataRegistration(3, viewModelInputListener);
                if (viewModelInputListener != null) {
                    // The TextWatcher is held as an object in LiveData and is applied further down
                    // by swapping listeners on idInput.
                    inputListener = (TextWatcher) viewModelInputListener.getValue();
                } else {
                    inputListener = null;
                }
            } else {
                inputListener = null;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                MutableLiveData viewModelOnClickChange;
                if (viewModel != null) {
                    viewModelOnClickChange = viewModel.onClickChange;
                } else {
                    viewModelOnClickChange = null;
                }
                updateLiveDataRegistration(4, viewModelOnClickChange);
                if (viewModelOnClickChange != null) {
                    onClickChange = (View.OnClickListener) viewModelOnClickChange.getValue();
                } else {
                    onClickChange = null;
                }
            } else {
                onClickChange = null;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                MutableLiveData viewModelOnClickHelp;
                if (viewModel != null) {
                    viewModelOnClickHelp = viewModel.onClickHelp;
                } else {
                    viewModelOnClickHelp = null;
                }
                updateLiveDataRegistration(5, viewModelOnClickHelp);
                if (viewModelOnClickHelp != null) {
                    onClickHelp = (View.OnClickListener) viewModelOnClickHelp.getValue();
                } else {
                    onClickHelp = null;
                }
            } else {
                onClickHelp = null;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                MutableLiveData viewModelIdError;
                if (viewModel != null) {
                    viewModelIdError = viewModel.idError;
                } else {
                    viewModelIdError = null;
                }
                updateLiveDataRegistration(6, viewModelIdError);
                if (viewModelIdError != null) {
                    idError = (String) viewModelIdError.getValue();
                } else {
                    idError = null;
                }
            } else {
                idError = null;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                MutableLiveData viewModelIdText;
                if (viewModel != null) {
                    viewModelIdText = viewModel.idText;
                } else {
                    viewModelIdText = null;
                }
                updateLiveDataRegistration(7, viewModelIdText);
                if (viewModelIdText != null) {
                    idText = (String) viewModelIdText.getValue();
                } else {
                    idText = null;
                }
            } else {
                idText = null;
            }
            // changeButtonEnabled keeps its false default when this mask is clear, but it is only
            // applied under the same mask.
            if ((dirtyFlags & 0x700L) != 0L) {
                MutableLiveData viewModelChangeButtonEnabled;
                if (viewModel != null) {
                    viewModelChangeButtonEnabled = viewModel.changeButtonEnabled;
                } else {
                    viewModelChangeButtonEnabled = null;
                }
                updateLiveDataRegistration(8, viewModelChangeButtonEnabled);
                // A missing view model, LiveData or value unboxes to false, which disables the
                // change button.
                changeButtonEnabled = ViewDataBinding.safeUnbox(viewModelChangeButtonEnabled != null ? (Boolean) viewModelChangeButtonEnabled.getValue() : nullValue);
            }
        } else {
            // These defaults only satisfy definite assignment: every apply step below is guarded
            // by a mask that is clear in this branch, so none of them is used.
            changeButtonEnabled = false;
            progressVisibility = 0;
            urlName = null;
            inputListener = null;
            onClickChange = null;
            onClickHelp = null;
            idText = null;
            idError = null;
        }
        // Each apply step uses the same mask as its read, so a view is only touched when its value
        // was just reread.
        if ((dirtyFlags & 0x700L) != 0L) {
            this.changeButton.setEnabled(changeButtonEnabled);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            this.changeButton.setOnClickListener(onClickChange);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            TextViewBindingAdapter.setText(this.urlNameView, urlName);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            this.helpView.setOnClickListener(onClickHelp);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            // TextViewBindingAdapter.setText leaves the field alone when the text already matches.
            // Writing back the value that the inverse listener just stored therefore does not
            // loop.
            TextViewBindingAdapter.setText(this.idInput, idText);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            // The watcher added on the last pass is removed before the new one is added; without
            // this, old watchers would stay attached and fire alongside the new one.
            if (boundInputListener != null) {
                this.idInput.removeTextChangedListener(boundInputListener);
            }
            boundInputListener = inputListener;
            if (inputListener != null) {
                this.idInput.addTextChangedListener(inputListener);
            }
        }
        if ((dirtyFlags & 0x400L) != 0L) {
            // Attaches only the inverse listener, with no before, on or after callbacks, and only
            // on a full invalidation.
            TextViewBindingAdapter.setTextWatcher(this.idInput, null, null, null, idInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            // A null idError clears any error shown on idLayout.
            this.idLayout.setError(idError);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        // The toolbar binding runs last, after this screen's own views are updated.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passing the owner on lets the toolbar binding's LiveData observers follow the same
        // lifecycle.
        toolbar.setLifecycleOwner(owner);
    }

    // dirty flag
    public long mDirtyFlags = -1L;
    /**
     * Read and written only in executeBindings, where it tracks which TextWatcher is currently
     * attached to idInput.
     */
    private TextWatcher boundInputListener;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.progressEnable
        flag 2 (0x4L): viewModel.user
        flag 3 (0x8L): viewModel.inputListener
        flag 4 (0x10L): viewModel.onClickChange
        flag 5 (0x20L): viewModel.onClickHelp
        flag 6 (0x40L): viewModel.idError
        flag 7 (0x80L): viewModel.idText
        flag 8 (0x100L): viewModel.changeButtonEnabled
    flag mapping end*/
}
