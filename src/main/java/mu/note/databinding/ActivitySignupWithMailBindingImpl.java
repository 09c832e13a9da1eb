/*
 * Keeps the mail sign-up screen's views in step with a SignUpWithMailViewModel. Each LiveData the
 * code reads is registered under its own local field id, and a change to it sets one bit in
 * _dirtyFlags through onFieldChange. executeBindings later reads only the fields whose bits are
 * set and pushes their values into the matching views. Text typed into the three inputs flows the
 * other way, through three InverseBindingListeners that write into userName, password and
 * confirmPassword. The included toolbar binding is rebound, invalidated, checked for pending work
 * and given the lifecycle owner together with this binding. Every per-field mask also contains
 * bits 15 and 16, so the bit 16 set by invalidateAll refreshes every view.
 */
package mu.note.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mu.note.R;
import mu.note.presentation.login.SignUpWithMailViewModel;
import mu.note.util.VisibilityUtil;

public class ActivitySignupWithMailBindingImpl extends ActivitySignupWithMailBinding  {

    /**
     * Include table for 17 binding slots: slot 0, the root, holds the include_toolbar layout,
     * whose binding lands in slot 11.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions are mapped to slots 12 to 16 so mapBindings
     * still finds them; only slot 16 is passed on to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(
            0, new String[] {"include_toolbar"},
            new int[] {11}, new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signUpForm, 12);
        sViewsWithIds.put(R.id.suggestion_title, 13);
        sViewsWithIds.put(R.id.suggestion_description, 14);
        sViewsWithIds.put(R.id.suggestion_icon, 15);
        sViewsWithIds.put(R.id.terms_and_privacy_policy, 16);
    }
    // Inverse Binding Event Handlers
    public final InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reverse half of the two-way name binding: the current text of nameInput is copied
            // into the view model's userName; with no view model or no userName LiveData the edit
            // is simply not stored.
            String userNameValue = TextViewBindingAdapter.getTextString(nameInput);
            SignUpWithMailViewModel model = viewModel;
            if (model != null) {
                MutableLiveData vmUserName = model.userName;
                if (vmUserName != null) {
                    vmUserName.setValue(userNameValue);
                }
            }
        }
    };
    /**
     * Same reverse path for passwordInput, writing into the view model's password LiveData.
     */
    public final InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String passwordValue = TextViewBindingAdapter.getTextString(passwordInput);
            SignUpWithMailViewModel model = viewModel;
            if (model != null) {
                MutableLiveData vmPassword = model.password;
                if (vmPassword != null) {
                    vmPassword.setValue(passwordValue);
                }
            }
        }
    };
    /**
     * Same reverse path for confirmInput, writing into confirmPassword.
     */
    public final InverseBindingListener thirdTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String confirmPasswordValue = TextViewBindingAdapter.getTextString(confirmInput);
            SignUpWithMailViewModel model = viewModel;
            if (model != null) {
                MutableLiveData vmConfirmPassword = model.confirmPassword;
                if (vmConfirmPassword != null) {
                    vmConfirmPassword.setValue(confirmPasswordValue);
                }
            }
        }
    };
    /**
     * One bit per source of change: bits 0 to 14 match the local field ids registered in
     * executeBindings and handled in onFieldChange, with bit 7 being the toolbar binding, and bit
     * 16 is the full-rebind bit set by invalidateAll. Every read and write holds the lock on this
     * object.
     */
    public long _dirtyFlags = 0xffffffffffffffffL;
    /**
     * Holds the watcher last attached to each input so the next rebind can detach it before
     * attaching a new one; without this, each change of a watcher LiveData would stack another
     * listener on the same EditText.
     */
    private TextWatcher boundUserNameWatcher;
    private TextWatcher boundPasswordWatcher;
    private TextWatcher boundConfirmPasswordWatcher;

    public ActivitySignupWithMailBindingImpl(View root) {
        // mapBindings walks the inflated hierarchy and fills a 17-slot array with the tagged
        // views, the toolbar include and the id-only views, guided by the two static tables.
        this(root, ViewDataBinding.mapBindings(null, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySignupWithMailBindingImpl(View root, Object[] bindings) {
        // The slot order must match the superclass constructor; for example slot 1 becomes
        // emailLayout, slot 2 nameInput, slot 11 the toolbar binding and slot 16 the terms text
        // view.
        super(null, root, (TextInputLayout) bindings[1]
            , (IncludeToolbarBinding) bindings[11]
            , (TextInputEditText) bindings[2]
            , (FrameLayout) bindings[10]
            , (TextInputEditText) bindings[6]
            , (TextInputLayout) bindings[5]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[3]
            , (AppCompatButton) bindings[8]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[16]
            );
        // The layout tags that mapBindings used to locate these views are cleared once the views
        // are captured.
        this.emailLayout.setTag(null);
        ViewDataBinding toolbar = this.toolbar;
        if (toolbar != null) {
            // Registers the toolbar as a child binding so it is tied to this binding's rebinds.
            setContainedBinding(toolbar);
        }
        this.nameInput.setTag(null);
        this.progressFrame.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.confirmInput.setTag(null);
        this.confirmLayout.setTag(null);
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        // Stores this binding on the root view so it can be fetched back from that view later.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones starting value with the full-rebind bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are taken and reset under the lock, so a change reported while the views are
        // being updated sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = _dirtyFlags;
            _dirtyFlags = 0L;
        }
        // The view model is read once; when it is null every value below keeps its default (null
        // text, false, null listener) and each LiveData registration receives null.
        SignUpWithMailViewModel model = viewModel;
        TextWatcher passwordWatcher = null;
        TextWatcher confirmPasswordWatcher = null;
        boolean canContinueValue = false;
        String confirmPasswordValue = null;
        String userNameValue = null;
        TextWatcher userNameWatcher = null;
        View.OnClickListener continuePressedListener = null;
        String confirmPasswordErrorValue = null;
        String passwordValue = null;
        String userNameErrorValue = null;
        String passwordErrorValue = null;
        int suggestionVisibility = 0;
        int loadingVisibility = 0;
        View.OnClickListener actionPressedListener = null;

        // 0x1ff7f is bits 0 to 16 without bit 7, the toolbar bit, so a toolbar-only change skips
        // every view-model read and is handled by executeBindingsOn at the end.
        if ((dirtyFlags & 0x1ff7fL) != 0L) {
            // Each block tests its own bit plus bits 15 and 16. Example: the password error
            // changes, onFieldChange(11, ...) sets 0x800, only the mask 0x18800 matches it, so
            // only passwordError is read again and only passwordLayout gets a new error.
            if ((dirtyFlags & 0x18001L) != 0L) {
                MutableLiveData vmPasswordWatcher = model != null ? model.passwordWatcher : null;
                // Registering under id 0 ties later changes of this LiveData to bit 0x1 in
                // onFieldChange; registering again on each pass follows the view model if it was
                // replaced.
                updateLiveDataRegistration(0, vmPasswordWatcher);
                if (vmPasswordWatcher != null) {
                    passwordWatcher = (TextWatcher) vmPasswordWatcher.getValue();
                }
            }
            if ((dirtyFlags & 0x18002L) != 0L) {
                MutableLiveData vmSuggestionVisible = model != null ? model.suggestionVisible : null;
                updateLiveDataRegistration(1, vmSuggestionVisible);
                // A null Boolean unboxes to false before VisibilityUtil.visibleOrGone turns it
                // into the visibility value used for contentLayout.
                suggestionVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(
                        vmSuggestionVisible != null ? (Boolean) vmSuggestionVisible.getValue() : null));
            }
            if ((dirtyFlags & 0x18004L) != 0L) {
                MutableLiveData vmActionPressed = model != null ? model.actionPressed : null;
                updateLiveDataRegistration(2, vmActionPressed);
                if (vmActionPressed != null) {
                    actionPressedListener = (View.OnClickListener) vmActionPressed.getValue();
                }
            }
            if ((dirtyFlags & 0x18008L) != 0L) {
                MutableLiveData vmUserNameError = model != null ? model.userNameError : null;
                updateLiveDataRegistration(3, vmUserNameError);
                if (vmUserNameError != null) {
                    userNameErrorValue = (String) vmUserNameError.getValue();
                }
            }
            if ((dirtyFlags & 0x18010L) != 0L) {
                MutableLiveData vmConfirmPasswordWatcher = model != null ? model.confirmPasswordWatcher : null;
                updateLiveDataRegistration(4, vmConfirmPasswordWatcher);
                if (vmConfirmPasswordWatcher != null) {
                    confirmPasswordWatcher = (TextWatcher) vmConfirmPasswordWatcher.getValue();
                }
            }
            if ((dirtyFlags & 0x18020L) != 0L) {
                MutableLiveData vmCanContinue = model != null ? model.canContinue : null;
                updateLiveDataRegistration(5, vmCanContinue);
                // A missing view model or a null canContinue value unboxes to false, which leaves
                // the submit button disabled.
                canContinueValue = ViewDataBinding.safeUnbox(vmCanContinue != null ? (Boolean) vmCanContinue.getValue() : null);
            }
            if ((dirtyFlags & 0x18040L) != 0L) {
                MutableLiveData vmConfirmPassword = model != null ? model.confirmPassword : null;
                updateLiveDataRegistration(6, vmConfirmPassword);
                if (vmConfirmPassword != null) {
                    confirmPasswordValue = (String) vmConfirmPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x18100L) != 0L) {
                MutableLiveData vmIsLoading = model != null ? model.isLoading : null;
                updateLiveDataRegistration(8, vmIsLoading);
                loadingVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(
                        vmIsLoading != null ? (Boolean) vmIsLoading.getValue() : null));
            }
            if ((dirtyFlags & 0x18200L) != 0L) {
                MutableLiveData vmContinuePressed = model != null ? model.continuePressed : null;
                updateLiveDataRegistration(9, vmContinuePressed);
                if (vmContinuePressed != null) {
                    continuePressedListener = (View.OnClickListener) vmContinuePressed.getValue();
                }
            }
            if ((dirtyFlags & 0x18400L) != 0L) {
                MutableLiveData vmUserName = model != null ? model.userName : null;
                updateLiveDataRegistration(10, vmUserName);
                if (vmUserName != null) {
                    userNameValue = (String) vmUserName.getValue();
                }
            }
            if ((dirtyFlags & 0x18800L) != 0L) {
                MutableLiveData vmPasswordError = model != null ? model.passwordError : null;
                updateLiveDataRegistration(11, vmPasswordError);
                if (vmPasswordError != null) {
                    passwordErrorValue = (String) vmPasswordError.getValue();
                }
            }
            if ((dirtyFlags & 0x19000L) != 0L) {
                MutableLiveData vmUserNameWatcher = model != null ? model.userNameWatcher : null;
                updateLiveDataRegistration(12, vmUserNameWatcher);
                if (vmUserNameWatcher != null) {
                    userNameWatcher = (TextWatcher) vmUserNameWatcher.getValue();
                }
            }
            if ((dirtyFlags & 0x1a000L) != 0L) {
                MutableLiveData vmConfirmPasswordError = model != null ? model.confirmPasswordError : null;
                updateLiveDataRegistration(13, vmConfirmPasswordError);
                if (vmConfirmPasswordError != null) {
                    confirmPasswordErrorValue = (String) vmConfirmPasswordError.getValue();
                }
            }
            if ((dirtyFlags & 0x1c000L) != 0L) {
                MutableLiveData vmPassword = model != null ? model.password : null;
                updateLiveDataRegistration(14, vmPassword);
                if (vmPassword != null) {
                    passwordValue = (String) vmPassword.getValue();
                }
            }
        }
        // emailLayout takes its error text from userNameError, and nameInput its text from
        // userName; a null error is passed to setError unchanged.
        if ((dirtyFlags & 0x18008L) != 0L) {
            this.emailLayout.setError(userNameErrorValue);
        }
        if ((dirtyFlags & 0x18400L) != 0L) {
            // The text is written before the watcher swap below, so a newly supplied watcher is
            // attached only after the new text is in place.
            TextViewBindingAdapter.setText(this.nameInput, userNameValue);
        }
        // The old watcher is detached even when the new value is null, so a null value leaves
        // nameInput without a custom watcher.
        if ((dirtyFlags & 0x19000L) != 0L) {
            if (boundUserNameWatcher != null) {
                this.nameInput.removeTextChangedListener(boundUserNameWatcher);
            }
            boundUserNameWatcher = userNameWatcher;
            if (userNameWatcher != null) {
                this.nameInput.addTextChangedListener(userNameWatcher);
            }
        }
        if ((dirtyFlags & 0x10000L) != 0L) {
            // two-way text bindings are attached once, on the full rebind
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, secondTextListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, null, null, thirdTextListener);
        }
        if ((dirtyFlags & 0x18100L) != 0L) {
            this.progressFrame.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x1c000L) != 0L) {
            // As with the name, the password text is set before its watcher is swapped.
            TextViewBindingAdapter.setText(this.passwordInput, passwordValue);
        }
        if ((dirtyFlags & 0x18001L) != 0L) {
            if (boundPasswordWatcher != null) {
                this.passwordInput.removeTextChangedListener(boundPasswordWatcher);
            }
            boundPasswordWatcher = passwordWatcher;
            if (passwordWatcher != null) {
                this.passwordInput.addTextChangedListener(passwordWatcher);
            }
        }
        if ((dirtyFlags & 0x18800L) != 0L) {
            this.passwordLayout.setError(passwordErrorValue);
        }
        if ((dirtyFlags & 0x18040L) != 0L) {
            // The confirm text is likewise set before its watcher is swapped.
            TextViewBindingAdapter.setText(this.confirmInput, confirmPasswordValue);
        }
        if ((dirtyFlags & 0x18010L) != 0L) {
            if (boundConfirmPasswordWatcher != null) {
                this.confirmInput.removeTextChangedListener(boundConfirmPasswordWatcher);
            }
            boundConfirmPasswordWatcher = confirmPasswordWatcher;
            if (confirmPasswordWatcher != null) {
                this.confirmInput.addTextChangedListener(confirmPasswordWatcher);
            }
        }
        if ((dirtyFlags & 0x1a000L) != 0L) {
            this.confirmLayout.setError(confirmPasswordErrorValue);
        }
        if ((dirtyFlags & 0x18020L) != 0L) {
            this.submitButton.setEnabled(canContinueValue);
        }
        // A null continuePressed value clears the submit button's click listener.
        if ((dirtyFlags & 0x18200L) != 0L) {
            this.submitButton.setOnClickListener(continuePressedListener);
        }
        if ((dirtyFlags & 0x18004L) != 0L) {
            // titleText, a TextView, receives the actionPressed click listener.
            this.titleText.setOnClickListener(actionPressedListener);
        }
        if ((dirtyFlags & 0x18002L) != 0L) {
            this.contentLayout.setVisibility(suggestionVisibility);
        }
        // The included toolbar is rebound last, within this same pass, whatever bits were set.
        executeBindingsOn(toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Work is pending if this binding has flags set or the toolbar still owes a rebind.
        synchronized(this) {
                if (_dirtyFlags != 0L) {
                    return true;
                }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable by id and reports each one as unknown.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets only bit 16, which every field mask contains, so the next pass reads all
            // LiveData again and attaches the inverse text listeners.
            _dirtyFlags = 0x10000L;
        }
        // The toolbar is invalidated as well so its views refresh in the same rebind.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a registered observable to its bit: local field id n sets 1 << n, for example id 10
        // (userName) sets 0x400. Only fieldId 0 marks the field dirty; any other fieldId, and any
        // unknown local field id, returns false and asks for no rebind.
        boolean changed = true;
        switch (localFieldId) {
            case 0: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags |= 0x1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags |= 0x2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags |= 0x4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags |= 0x8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            // Id 5 is cast to LiveData rather than MutableLiveData, which still accepts the
            // canContinue value registered under it.
            case 5: {
                LiveData data = (LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 7: {
                // Id 7 is the toolbar binding; its bit 0x80 lies outside the 0x1ff7f read mask, so
                // it only brings about a pass in which executeBindingsOn rebinds the toolbar.
                IncludeToolbarBinding binding = (IncludeToolbarBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags |= 0x80L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 8: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags |= 0x100L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 9: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags |= 0x200L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 10: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags |= 0x400L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 11: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags |= 0x800L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 12: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags |= 0x1000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 13: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags |= 0x2000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 14: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags |= 0x4000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner so its own LiveData is observed under it.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
}
