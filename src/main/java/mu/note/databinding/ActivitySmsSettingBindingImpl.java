/*
 * Binds the SMS setting screen to an SMSSettingViewModel. Seven of the model's MutableLiveData
 * fields are read into a spinner, a container, a phone input and a save button, and text typed in
 * the phone input is written back into phoneNumber. During executeBindings each live data is
 * registered under a local id. A later change comes back through onFieldChange, which ORs one bit
 * into dirtyFlags, and the next pass refreshes only the views whose masks contain that bit.
 * invalidateAll sets the full-rebind bit, which every mask includes, so the first pass binds every
 * view. The included toolbar binding is invalidated, executed and given the lifecycle owner
 * together with this binding.
 */
package mu.note.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;

import mu.note.presentation.setting.SMSSettingViewModel;
import mu.note.util.VisibilityUtil;

public class ActivitySmsSettingBindingImpl extends ActivitySmsSettingBinding {

    /**
     * The one included layout is include_toolbar. It sits inside the view in slot 1, and its
     * binding goes into slot 6 of the 13-slot array that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Puts the views with these ids into slots 7 to 12 so mapBindings also collects them. No field
     * keeps any of them.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * The inverse half of the two-way phone binding. It is attached as a text watcher on the
     * full-rebind pass and copies the input's current text into model.phoneNumber. It does nothing
     * while the model or that live data is null.
     */
    public final InverseBindingListener phoneTextListener;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        INCLUDES.setIncludes(1, new String[]{"include_toolbar"}, new int[]{6}, new int[]{mu.note.R.layout.include_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(mu.note.R.id.scroll_view, 7);
        VIEWS_WITH_IDS.put(mu.note.R.id.title, 8);
        VIEWS_WITH_IDS.put(mu.note.R.id.description, 9);
        VIEWS_WITH_IDS.put(mu.note.R.id.country_code_background, 10);
        VIEWS_WITH_IDS.put(mu.note.R.id.phone_number_input, 11);
        VIEWS_WITH_IDS.put(mu.note.R.id.authentication_button_area, 12);
    }

    // Bit 0x1 is the toolbar, 0x2..0x80 the view model's live data, 0x200 a full rebind.
    public long dirtyFlags;
    /**
     * The watcher taken from phoneNumberWatcher on the last pass that handled it. Keeping it lets
     * the next pass remove it before adding a replacement, so at most one view-model watcher sits
     * on the input.
     */
    private TextWatcher boundPhoneWatcher;
    /** Creates a ActivitySmsSettingBindingImpl. */
    public ActivitySmsSettingBindingImpl(View view) {
        // mapBindings walks the inflated hierarchy once and returns the 13 views by slot. The
        // private constructor then casts them into the base class fields.
        this(view, ViewDataBinding.mapBindings(null, view, 13, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivitySmsSettingBindingImpl(View view, Object[] boundViews) {
        // Slot order must match the base constructor's parameters: 2 is the spinner, 6 the toolbar
        // binding, 5 the container, 3 the phone input and 4 the save button.
        super(null, view,
                (Spinner) boundViews[2],
                (IncludeToolbarBinding) boundViews[6],
                (FrameLayout) boundViews[5],
                (TextInputEditText) boundViews[3],
                (AppCompatButton) boundViews[4]);
        this.phoneTextListener = new InverseBindingListener() {
            @Override
            public final void onChange() {

                ActivitySmsSettingBindingImpl binding = ActivitySmsSettingBindingImpl.this;

                // Write the edited text back into the view model
                String phoneBindingAdapterValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.inputText);
                SMSSettingViewModel model = binding.viewModel;
                if (model != null) {
                    MutableLiveData phone = model.phoneNumber;
                    if (phone != null) {
                        phone.setValue(phoneBindingAdapterValue);
                    }
                }
            }
        };
        // Marks everything dirty until invalidateAll below replaces the value with 0x200.
        this.dirtyFlags = -1L;
        this.spinner.setTag(null);

        // Makes the toolbar a contained binding, so its rebind requests are routed through this
        // binding.
        ViewDataBinding containedBinding = this.toolbarBinding;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }

        // The tags only helped mapBindings find the slots, so they are cleared once the views are
        // captured.
        this.containerLayout.setTag(null);
        ((FrameLayout) boundViews[0]).setTag(null);
        ((LinearLayoutCompat) boundViews[1]).setTag(null);
        this.inputText.setTag(null);
        this.saveButton.setTag(null);
        // Stores this binding on the root view under the dataBinding key so it can be fetched from
        // that view later.
        view.setTag(mu.note.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are snapshotted and cleared under the lock. A change that arrives during the
        // pass then sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The model may be null. In that case every section registers null for its id, which drops
        // any earlier observer, and binds defaults: the visibility for false, a disabled button,
        // no listeners and null text.
        SMSSettingViewModel model = this.viewModel;

        int containerLayoutVisibilityVisibleOrGone = 0;
        boolean saveButtonEnabled = false;
        TextWatcher inputTextAndroidTextAttrChanged = null;
        AdapterViewBindingAdapter.OnItemSelected spinnerAndroidSelectedItemPositionAttrChangedAndroidAdapterSelectedAttrChanged = null;
        String inputTextAndroidText = null;
        View.OnClickListener saveButtonAndroidOnClickListener = null;
        TextView.OnEditorActionListener inputTextAndroidImeAttrChanged = null;

        // 0x3fe covers bits 0x2 through 0x200. A pass holding only the toolbar bit 0x1 therefore
        // reads nothing from the model.
        if ((dirtyFlags & 0x3feL) != 0) {

            // Each mask is one field bit plus 0x300. For example, a phoneNumber change sets only
            // 0x10: that matches 0x310 but not 0x302, so only the phone text section runs. A full
            // rebind (0x200) matches every mask.
            if ((dirtyFlags & 0x302L) != 0) {
                MutableLiveData d = null;
                if (model != null) {
                    d = model.containerVisible;
                }
                // Registers on every pass so the observer follows whichever live data the model
                // holds now. Id 1 is what onFieldChange maps back to bit 0x2.
                this.updateLiveDataRegistration(1, d);
                // safeUnbox turns a null value into false. A missing model or value therefore
                // gives whatever visibleOrGone returns for false.
                containerLayoutVisibilityVisibleOrGone = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(d != null ? (Boolean) d.getValue() : null));
            }
            if ((dirtyFlags & 0x304L) != 0) {
                MutableLiveData g = null;
                if (model != null) {
                    g = model.isSaveEnabled;
                }
                this.updateLiveDataRegistration(2, g);
                // A null model or value leaves the save button disabled.
                saveButtonEnabled = ViewDataBinding.safeUnbox(g != null ? (Boolean) g.getValue() : null);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                MutableLiveData m = null;
                if (model != null) {
                    m = model.countrySelectedListener;
                }
                this.updateLiveDataRegistration(3, m);
                if (m != null) {
                    // The listener objects come from live data, so a new value swaps the listener
                    // on the next pass.
                    spinnerAndroidSelectedItemPositionAttrChangedAndroidAdapterSelectedAttrChanged = (AdapterViewBindingAdapter.OnItemSelected) m.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                MutableLiveData f = null;
                if (model != null) {
                    f = model.phoneNumber;
                }
                this.updateLiveDataRegistration(4, f);
                if (f != null) {
                    inputTextAndroidText = (String) f.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                MutableLiveData l = null;
                if (model != null) {
                    l = model.editorActionListener;
                }
                this.updateLiveDataRegistration(5, l);
                if (l != null) {
                    inputTextAndroidImeAttrChanged = (TextView.OnEditorActionListener) l.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                MutableLiveData n = null;
                if (model != null) {
                    n = model.saveClickListener;
                }
                this.updateLiveDataRegistration(6, n);
                if (n != null) {
                    saveButtonAndroidOnClickListener = (View.OnClickListener) n.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                MutableLiveData k = null;
                if (model != null) {
                    k = model.phoneNumberWatcher;
                }
                this.updateLiveDataRegistration(7, k);
                if (k != null) {
                    inputTextAndroidTextAttrChanged = (TextWatcher) k.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x308L) != 0) {
            // A null value clears the spinner's listener. Otherwise the value is wrapped with no
            // nothing-selected handler and no inverse listener, so only selection events reach it.
            if (spinnerAndroidSelectedItemPositionAttrChangedAndroidAdapterSelectedAttrChanged == null) {
                this.spinner.setOnItemSelectedListener(null);
            } else {
                this.spinner.setOnItemSelectedListener(new AdapterViewBindingAdapter.OnItemSelectedComponentListener(spinnerAndroidSelectedItemPositionAttrChangedAndroidAdapterSelectedAttrChanged, null, null));
            }
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.containerLayout.setVisibility(containerLayoutVisibilityVisibleOrGone);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // Runs before the watchers are attached below, so on a full rebind the initial text
            // does not reach the newly added watchers. The adapter skips the write when the text
            // is unchanged, which stops the echo from phoneTextListener from looping.
            TextViewBindingAdapter.setText(this.inputText, inputTextAndroidText);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // The old watcher is removed first; calling addTextChangedListener alone would stack a
            // watcher on every change of phoneNumberWatcher.
            if (this.boundPhoneWatcher != null) {
                this.inputText.removeTextChangedListener(this.boundPhoneWatcher);
            }
            this.boundPhoneWatcher = inputTextAndroidTextAttrChanged;
            if (inputTextAndroidTextAttrChanged != null) {
                this.inputText.addTextChangedListener(inputTextAndroidTextAttrChanged);
            }
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // A null value removes the editor action listener.
            this.inputText.setOnEditorActionListener(inputTextAndroidImeAttrChanged);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Runs only on a full rebind. The adapter keeps a single tracked watcher for the
            // inverse listener, so it never stacks.
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, this.phoneTextListener);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.saveButton.setEnabled(saveButtonEnabled);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.saveButton.setOnClickListener(saveButtonAndroidOnClickListener);
        }
        // Runs the toolbar include's own pending bindings within the same pass.
        executeBindingsOn(this.toolbarBinding);
    }
    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work when this binding has unprocessed bits or the toolbar include does.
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
            // The value is assigned, not ORed. Pending field bits are replaced by 0x200, which
            // every section mask already includes.
            this.dirtyFlags = 0x200L;
        }
        this.toolbarBinding.invalidateAll();

        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 1 is containerVisible, 2
        // isSaveEnabled, 3 countrySelectedListener, 4 phoneNumber, 5 editorActionListener, 6
        // saveClickListener and 7 phoneNumberWatcher. Returning true asks the library for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoadChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAuthenticationButtonEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCountryCodeSelectedChanged((MutableLiveData<AdapterViewBindingAdapter.OnItemSelected>) object, fieldId);
            case 4 :
                return onChangeViewModelInputTextChanged((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelInputTextActionListenerChanged((MutableLiveData<TextView.OnEditorActionListener>) object, fieldId);
            case 6 :
                return onChangeViewModelSaveButtonListenerChanged((MutableLiveData<View.OnClickListener>) object, fieldId);
            case 7 :
                return onChangeViewModelInputTextWatcherChanged((MutableLiveData<TextWatcher>) object, fieldId);
        }
        // Unknown ids report no change, so no rebind is requested.
        return false;
    }

    private boolean onChangeToolbarBinding(IncludeToolbarBinding ToolbarBinding, int fieldId) {
        // Live data updates arrive with fieldId 0, meaning the whole object changed; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 matches no mask in executeBindings. The toolbar's views are refreshed by
                // executeBindingsOn at the end of each pass.
                this.dirtyFlags = this.dirtyFlags | 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoadChanged(MutableLiveData<Boolean> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Sets bit 0x2, which only the containerVisible section (mask 0x302) reads.
                this.dirtyFlags = this.dirtyFlags | 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAuthenticationButtonEnabledChanged(MutableLiveData<Boolean> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCountryCodeSelectedChanged(MutableLiveData<AdapterViewBindingAdapter.OnItemSelected> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInputTextChanged(MutableLiveData<String> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInputTextActionListenerChanged(MutableLiveData<TextView.OnEditorActionListener> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSaveButtonListenerChanged(MutableLiveData<View.OnClickListener> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInputTextWatcherChanged(MutableLiveData<TextWatcher> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Sets bit 0x80. The next pass then swaps the watcher on the phone input through
                // the 0x380 sections.
                this.dirtyFlags = this.dirtyFlags | 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the include so its live data is observed under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
