/*
 * Binds the social note id settings screen to a SocialNoteIdSettingsViewModel. Six MutableLiveData
 * fields drive the note id text and its watcher, the layout's error, the progress bar, and the
 * save button's state and click handler. Typed text flows back into noteId. During executeBindings
 * each live data is registered under ids 1 to 6, and onFieldChange turns a change into one bit of
 * dirtyFlags. The next pass refreshes only the views whose masks contain that bit. invalidateAll
 * sets 0x100, which every mask includes, so the first pass binds everything; the toolbar include
 * is handled alongside.
 */
package mu.note.databinding;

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

import mu.note.presentation.login.SocialNoteIdSettingsViewModel;
import mu.note.util.VisibilityUtil;

public class ActivitySocialNoteIdSettingsBindingImpl extends ActivitySocialNoteIdSettingsBinding {

    /**
     * include_toolbar sits in the root view (slot 0), and its binding lands in slot 5 of the 12
     * views that mapBindings collects.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Fills slots 6 to 11 by id. No field keeps these views.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * The inverse half of the two-way note id binding. It copies the input's text into
     * model.noteId and skips the write when the model or that live data is null.
     */
    public final InverseBindingListener noteIdTextListener;
    /**
     * The last watcher attached from noteIdWatcher. Keeping it lets it be removed before the next
     * one is added, so at most one such watcher sits on the input.
     */
    private TextWatcher noteIdWatcherAttached;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(0, new String[]{"include_toolbar"}, new int[]{5}, new int[]{mu.note.R.layout.include_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(mu.note.R.id.note_picture_image, 6);
        VIEWS_WITH_IDS.put(mu.note.R.id.note_id_setting_title, 7);
        VIEWS_WITH_IDS.put(mu.note.R.id.suggestion_area, 8);
        VIEWS_WITH_IDS.put(mu.note.R.id.suggestion_title, 9);
        VIEWS_WITH_IDS.put(mu.note.R.id.suggestion_description, 10);
        VIEWS_WITH_IDS.put(mu.note.R.id.suggestion_icon, 11);
    }

    // Bit 0x1 is the toolbar, 0x2..0x40 the view model's live data, 0x100 a full rebind.
    public long dirtyFlags;
    /** Creates a ActivitySocialNoteIdSettingsBindingImpl. */
    public ActivitySocialNoteIdSettingsBindingImpl(View view) {
        // mapBindings walks the hierarchy once and returns the 12 views by slot for the private
        // constructor.
        this(view, ViewDataBinding.mapBindings(null, view, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivitySocialNoteIdSettingsBindingImpl(View view, Object[] boundViews) {
        // Slot order follows the base constructor: 5 is the toolbar binding, 2 the input, 1 its
        // layout, 4 the progress bar and 3 the save button.
        super(null, view,
                (IncludeToolbarBinding) boundViews[5],
                (TextInputEditText) boundViews[2],
                (TextInputLayout) boundViews[1],
                (ProgressBar) boundViews[4],
                (AppCompatButton) boundViews[3]);
        this.noteIdTextListener = new InverseBindingListener() {
            @Override
            public final void onChange() {

                ActivitySocialNoteIdSettingsBindingImpl binding = ActivitySocialNoteIdSettingsBindingImpl.this;

                // Write the edited text back into the view model
                String noteIdBindingAdapterValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.noteIdInput);
                SocialNoteIdSettingsViewModel model = binding.viewModel;
                if (model != null) {
                    MutableLiveData noteId = model.noteId;
                    if (noteId != null) {
                        noteId.setValue(noteIdBindingAdapterValue);
                    }
                }
            }
        };
        // Marks everything dirty until invalidateAll replaces the value with 0x100.
        this.dirtyFlags = -1L;

        // Makes the toolbar a contained binding so its rebind requests go through this binding.
        ViewDataBinding containedBinding = this.toolbarBinding;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }

        ((ConstraintLayout) boundViews[0]).setTag(null);
        // These tags only served mapBindings and are cleared once the views are captured.
        this.noteIdInput.setTag(null);
        this.noteIdLayout.setTag(null);
        this.progressBar.setTag(null);
        this.saveButton.setTag(null);
        // Stores the binding on the root view under the dataBinding key so it can be retrieved
        // from that view.
        view.setTag(mu.note.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. Bits set during the pass survive for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // With a null model, each section registers null, which drops its old observer, and binds
        // defaults: no watcher, no error, the visibility for false, a disabled button and no click
        // handler.
        SocialNoteIdSettingsViewModel model = this.viewModel;

        TextWatcher noteIdInputAndroidTextAttrChanged = null;
        int progressBarVisibilityVisibleOrGone = 0;
        boolean saveButtonEnabled = false;
        String noteIdLayoutErrorEnabledErrorStringLength = null;
        String noteIdInputAndroidText = null;
        View.OnClickListener saveButtonAndroidOnClickListener = null;

        // 0x1fe spans bits 0x2 through 0x100, so a toolbar-only change (0x1) reads nothing from
        // the model.
        if ((dirtyFlags & 0x1feL) != 0) {

            // Each mask is one field bit plus 0x180. For example, a noteIdError change arrives as
            // id 5 and sets 0x20, which matches only 0x1a0, so only setError runs. 0x100 matches
            // every mask.
            if ((dirtyFlags & 0x182L) != 0) {
                MutableLiveData i = null;
                if (model != null) {
                    i = model.noteIdWatcher;
                }
                // Id 1 here is what onFieldChange maps back to bit 0x2. Registering on each pass
                // follows whichever live data the model currently holds.
                this.updateLiveDataRegistration(1, i);
                if (i != null) {
                    noteIdInputAndroidTextAttrChanged = (TextWatcher) i.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                MutableLiveData d = null;
                if (model != null) {
                    d = model.isLoading;
                }
                this.updateLiveDataRegistration(2, d);
                // safeUnbox maps a null value to false, so missing data gives whatever
                // visibleOrGone returns for false.
                progressBarVisibilityVisibleOrGone = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(d != null ? (Boolean) d.getValue() : null));
            }
            if ((dirtyFlags & 0x188L) != 0) {
                MutableLiveData e = null;
                if (model != null) {
                    e = model.isSaveEnabled;
                }
                this.updateLiveDataRegistration(3, e);
                // Null leaves the save button disabled.
                saveButtonEnabled = ViewDataBinding.safeUnbox(e != null ? (Boolean) e.getValue() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                MutableLiveData h = null;
                if (model != null) {
                    h = model.saveClickListener;
                }
                this.updateLiveDataRegistration(4, h);
                if (h != null) {
                    saveButtonAndroidOnClickListener = (View.OnClickListener) h.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                MutableLiveData g = null;
                if (model != null) {
                    g = model.noteIdError;
                }
                this.updateLiveDataRegistration(5, g);
                if (g != null) {
                    // A null value passes through to setError below.
                    noteIdLayoutErrorEnabledErrorStringLength = (String) g.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                MutableLiveData f = null;
                if (model != null) {
                    f = model.noteId;
                }
                this.updateLiveDataRegistration(6, f);
                if (f != null) {
                    noteIdInputAndroidText = (String) f.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x1c0L) != 0) {
            // Runs before the watchers are attached, so the initial text of a full rebind does not
            // reach them. The adapter skips identical text, so the echo from noteIdTextListener
            // writing noteId does not loop.
            TextViewBindingAdapter.setText(this.noteIdInput, noteIdInputAndroidText);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Without this removal, every change of noteIdWatcher would add another watcher to the
            // input.
            if (this.noteIdWatcherAttached != null) {
                this.noteIdInput.removeTextChangedListener(this.noteIdWatcherAttached);
            }
            this.noteIdWatcherAttached = noteIdInputAndroidTextAttrChanged;
            if (noteIdInputAndroidTextAttrChanged != null) {
                this.noteIdInput.addTextChangedListener(noteIdInputAndroidTextAttrChanged);
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only on a full rebind. The adapter tracks a single watcher for the inverse
            // listener, so it never stacks.
            TextViewBindingAdapter.setTextWatcher(this.noteIdInput, null, null, null, this.noteIdTextListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // A null message clears the layout's error; a non-null message shows it.
            this.noteIdLayout.setError(noteIdLayoutErrorEnabledErrorStringLength);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.progressBar.setVisibility(progressBarVisibilityVisibleOrGone);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.saveButton.setEnabled(saveButtonEnabled);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.saveButton.setOnClickListener(saveButtonAndroidOnClickListener);
        }
        // Runs the toolbar include's pending bindings within the same pass.
        executeBindingsOn(this.toolbarBinding);
    }
    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work when either this binding or the toolbar include has unprocessed
        // changes.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not ORed; 0x100 already covers every section.
            this.dirtyFlags = 0x100L;
        }
        this.toolbarBinding.invalidateAll();

        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids come from updateLiveDataRegistration: 1 is noteIdWatcher, 2 isLoading, 3
        // isSaveEnabled, 4 saveClickListener, 5 noteIdError and 6 noteId. True asks the library
        // for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelNoteIdWatcherChanged((MutableLiveData<TextWatcher>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoadChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSaveButtonEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSaveButtonListenerChanged((MutableLiveData<View.OnClickListener>) object, fieldId);
            case 5 :
                return onChangeViewModelInputErrorMessageChanged((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelNoteIdChanged((MutableLiveData<String>) object, fieldId);
        }
        // Unknown ids cause no rebind.
        return false;
    }

    private boolean onChangeToolbarBinding(IncludeToolbarBinding ToolbarBinding, int fieldId) {
        // Live data changes arrive with fieldId 0; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 matches no mask here. The toolbar's views are refreshed by
                // executeBindingsOn instead.
                this.dirtyFlags = this.dirtyFlags | 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNoteIdWatcherChanged(MutableLiveData<TextWatcher> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoadChanged(MutableLiveData<Boolean> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSaveButtonEnabledChanged(MutableLiveData<Boolean> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSaveButtonListenerChanged(MutableLiveData<View.OnClickListener> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInputErrorMessageChanged(MutableLiveData<String> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNoteIdChanged(MutableLiveData<String> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x40 triggers only the text section (mask 0x1c0).
                this.dirtyFlags = this.dirtyFlags | 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the include's live data follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
