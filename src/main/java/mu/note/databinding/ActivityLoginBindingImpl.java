/*
 * Binds the login screen's views to a LoginViewModel whose properties are all LiveData:
 * visibilities, click listeners, text watchers, the submit-enabled state, and the mail address and
 * password text. Each property owns one bit in mDirtyFlags. When its value changes, onFieldChange
 * sets that bit and asks for a rebind. executeBindings later takes and clears the bits, re-reads
 * only the dirty properties and pushes them onto the views. Two inverse listeners carry edits in
 * the two text fields back into the view model, so text flows both ways. setViewModel must be
 * called directly, because setVariable accepts no variable.
 */
package mu.note.databinding;

import mu.note.BR;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;

import mu.note.R;
import mu.note.presentation.login.LoginViewModel;
import mu.note.util.VisibilityUtil;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Maps view ids to slots in the array that mapBindings builds. Slots 12 to 14 are found by id
     * rather than by layout tag. The constructor reads only slots 0 to 11.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginForm, 12);
        sViewsWithIds.put(R.id.mail_address_input, 13);
        sViewsWithIds.put(R.id.password_input, 14);
    }
    /**
     * Two-way binding for emailInput. When the field's text changes, it copies that text into
     * viewModel.mailAddress. With no view model, or a null mailAddress, the edit is dropped. While
     * that LiveData is observed, the write comes back through onFieldChange as flag 0x1000, and
     * the next pass sets the same text on emailInput.
     */
    public final InverseBindingListener mailAddressChangeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {

            String mailAddressChangeListenerJava = TextViewBindingAdapter.getTextString(emailInput);
            LoginViewModel viewModel = ActivityLoginBindingImpl.this.mViewModel;
                    if (viewModel != null) {
                        MutableLiveData emailData = viewModel.mailAddress;
                        if (emailData != null) {
                            emailData.setValue(mailAddressChangeListenerJava);
                        }
                    }


            }
    };
    /**
     * The same write-back for passwordInput into viewModel.password. While that LiveData is
     * observed, the write returns as flag 0x40.
     */
    public final InverseBindingListener passwordChangeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {

            String passwordChangeListenerJava = TextViewBindingAdapter.getTextString(passwordInput);
            LoginViewModel viewModel = ActivityLoginBindingImpl.this.mViewModel;
            MutableLiveData password = null;
            if (viewModel != null) {
                password = viewModel.password;
                if (password!= null) {
                    password.setValue(passwordChangeListenerJava);
                }
            }
        }
    };

    /**
     * Bits 0 to 13 stand for the view-model properties listed at the end of the class, and bit 15
     * means a full refresh. Every read and write happens under the instance lock, so a change
     * reported during executeBindings either lands before the snapshot or survives for the next
     * pass. The constructor's invalidateAll replaces the starting all-bits value with 0x8000.
     */
    public long mDirtyFlags = -1L;
    /**
     * The watcher last attached to emailInput from viewModel.mailAddressWatcher. executeBindings
     * uses it to detach that watcher before attaching a new one; without it, every change of that
     * LiveData would leave the previous watcher running as well.
     */
    private TextWatcher mOldMailAddressWatcher;
    /**
     * The same bookkeeping for passwordInput and viewModel.passwordWatcher.
     */
    private TextWatcher mOldPasswordWatcher;

    public ActivityLoginBindingImpl(View root) {
        // mapBindings walks the view tree and fills a 15-slot array from the layout's binding tags
        // and sViewsWithIds. No included layouts are passed.
        this(root, ViewDataBinding.mapBindings(null, root, 15, null, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[10]
            , (AppCompatButton) bindings[8]
            , (TextInputEditText) bindings[6]
            , (FrameLayout) bindings[11]
            , (TextInputEditText) bindings[7]
            , (TextView) bindings[9]
            , (View) bindings[5]
        );
        // The views were located through their layout binding tags. Those markers are cleared now
        // that the binding holds direct references to the views.
        this.topLayout.setTag(null);
        this.topImage.setTag(null);
        this.bottomLayout.setTag(null);
        this.bottomImage.setTag(null);
        this.titleText.setTag(null);
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        this.passwordLayout.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.passwordInput.setTag(null);
        this.footerText.setTag(null);
        this.divider.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass with only bit 15 set. Every mask in executeBindings contains
        // 0x8000, so that pass reads every property and also attaches the inverse listeners.
        invalidateAll();
    }

    /**
     * Stores the model and marks every bit dirty, so the next pass re-reads all fourteen
     * properties and reattaches the inverse listeners. It then notifies observers of the viewModel
     * property and requests a rebind. A null model makes the next pass drop every LiveData
     * observer and give the views null text and listeners, a disabled submit button, and
     * visibilities derived from false, or from true for the divider.
     */
    public void setViewModel(LoginViewModel viewModel) {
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

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBottomVisibility((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelMailAddressWatcher((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelBottomImageClickListener((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelTopImageClickListener((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelDividerVisibility((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelSubmitEnabled((LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelPassword((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelPasswordVisibility((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelPasswordWatcher((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelTitleClickListener((MutableLiveData) object, fieldId);
            case 10 :
                return onChangeViewModelFooterClickListener((MutableLiveData) object, fieldId);
            case 11 :
                return onChangeViewModelTopVisibility((MutableLiveData) object, fieldId);
            case 12 :
                return onChangeViewModelMailAddress((MutableLiveData) object, fieldId);
            case 13 :
                return onChangeViewModelSubmitClickListener((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData observers report fieldId 0. Any other id is ignored, leaves the flags untouched and
     * schedules nothing. Each handler below follows this pattern with its own bit.
     */
    private boolean onChangeViewModelBottomVisibility(MutableLiveData ModelBottomVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelMailAddressWatcher(MutableLiveData ModelMailAddressWatcher, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModelBottomImageClickListener(MutableLiveData ModelBottomImageClickListener, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeViewModelTopImageClickListener(MutableLiveData ModelTopImageClickListener, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeViewModelDividerVisibility(MutableLiveData ModelDividerVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Typed as LiveData rather than MutableLiveData, but it is handled the same way and sets 0x20.
     */
    private boolean onChangeViewModelSubmitEnabled(LiveData ModelSubmitEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeViewModelPassword(MutableLiveData ModelPassword, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        return true;
    }

    private boolean onChangeViewModelPasswordVisibility(MutableLiveData ModelPasswordVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        return true;
    }

    private boolean onChangeViewModelPasswordWatcher(MutableLiveData ModelPasswordWatcher, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x100L;
        }
        return true;
    }

    private boolean onChangeViewModelTitleClickListener(MutableLiveData ModelTitleClickListener, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x200L;
        }
        return true;
    }

    private boolean onChangeViewModelFooterClickListener(MutableLiveData ModelFooterClickListener, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x400L;
        }
        return true;
    }

    private boolean onChangeViewModelTopVisibility(MutableLiveData ModelTopVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x800L;
        }
        return true;
    }

    private boolean onChangeViewModelMailAddress(MutableLiveData ModelMailAddress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1000L;
        }
        return true;
    }

    private boolean onChangeViewModelSubmitClickListener(MutableLiveData ModelSubmitClickListener, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x2000L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPasswordGetValue = null;
        LoginViewModel viewModel = mViewModel;
        MutableLiveData viewModelBottomVisibility = null;
        int bottomVisibility = 0;
        MutableLiveData viewModelMailAddressWatcher = null;
        TextWatcher viewModelMailAddressWatcherGetValue = null;
        MutableLiveData viewModelBottomImageClickListener = null;
        View.OnClickListener viewModelBottomImageClickListenerGetValue = null;
        MutableLiveData viewModelTopImageClickListener = null;
        View.OnClickListener viewModelTopImageClickListenerGetValue = null;
        MutableLiveData viewModelDividerVisibility = null;
        int dividerVisibility = 0;
        MutableLiveData viewModelSubmitEnabled = null;
        boolean viewModelSubmitEnabledGetValue = false;
        MutableLiveData viewModelPassword = null;
        MutableLiveData viewModelPasswordVisibility = null;
        int passwordVisibility = 0;
        MutableLiveData viewModelPasswordWatcher = null;
        TextWatcher viewModelPasswordWatcherGetValue = null;
        MutableLiveData viewModelTitleClickListener = null;
        View.OnClickListener viewModelTitleClickListenerGetValue = null;
        MutableLiveData viewModelFooterClickListener = null;
        View.OnClickListener viewModelFooterClickListenerGetValue = null;
        MutableLiveData viewModelTopVisibility = null;
        int topVisibility = 0;
        MutableLiveData viewModelMailAddress = null;
        String viewModelMailAddressGetValue = null;
        MutableLiveData viewModelSubmitClickListener = null;
        View.OnClickListener viewModelSubmitClickListenerGetValue = null;

        // Skips all reads when no bit in the low sixteen is set. Example: a new mailAddress value
        // sets only 0x1000. 0x1000 & 0xd000 is non-zero, while 0x1000 & 0xc001 and every other
        // 0xc0xx mask give zero, so only mailAddress is re-read and only emailInput's text is
        // reset.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Each mask is the property's own bit plus 0xc000, that is bits 14 and 15. A full
            // refresh, or the all-bits value set by setViewModel, therefore enters every block.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomVisibility
                        viewModelBottomVisibility = viewModel.bottomVisibility;
                    }
                    // Registers slot 0 again each time this block runs, so a replaced LiveData or
                    // view model moves observation to the new object. A null argument just drops
                    // the old observer.
                    updateLiveDataRegistration(0, viewModelBottomVisibility);


                    // A missing LiveData or a null value unboxes to false before the visibility
                    // conversion.
                    bottomVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelBottomVisibility != null ? (Boolean) viewModelBottomVisibility.getValue() : null));
            }
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mailAddressWatcher
                        viewModelMailAddressWatcher = viewModel.mailAddressWatcher;
                    }
                    updateLiveDataRegistration(1, viewModelMailAddressWatcher);


                    // A missing LiveData or a null value leaves the watcher null, which below
                    // detaches the current watcher and attaches nothing.
                    if (viewModelMailAddressWatcher != null) {
                        // read viewModel.mailAddressWatcher.value
                        viewModelMailAddressWatcherGetValue = (TextWatcher) viewModelMailAddressWatcher.getValue();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomImageClickListener
                        viewModelBottomImageClickListener = viewModel.bottomImageClickListener;
                    }
                    updateLiveDataRegistration(2, viewModelBottomImageClickListener);


                    // A null listener here later clears bottomImage's click listener rather than
                    // keeping the old one.
                    if (viewModelBottomImageClickListener != null) {
                        // read viewModel.bottomImageClickListener.value
                        viewModelBottomImageClickListenerGetValue = (View.OnClickListener) viewModelBottomImageClickListener.getValue();
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topImageClickListener
                        viewModelTopImageClickListener = viewModel.topImageClickListener;
                    }
                    updateLiveDataRegistration(3, viewModelTopImageClickListener);


                    if (viewModelTopImageClickListener != null) {
                        // read viewModel.topImageClickListener.value
                        viewModelTopImageClickListenerGetValue = (View.OnClickListener) viewModelTopImageClickListener.getValue();
                    }
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dividerVisibility
                        viewModelDividerVisibility = viewModel.dividerVisibility;
                    }
                    updateLiveDataRegistration(4, viewModelDividerVisibility);


                    // the divider is shown when the flag is false
                    dividerVisibility = VisibilityUtil.visibleOrGone(!ViewDataBinding.safeUnbox(viewModelDividerVisibility != null ? (Boolean) viewModelDividerVisibility.getValue() : null));
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitEnabled
                        viewModelSubmitEnabled = viewModel.submitEnabled;
                    }
                    updateLiveDataRegistration(5, viewModelSubmitEnabled);


                    // Null unboxes to false, so the submit button stays disabled until the
                    // LiveData holds true.
                    viewModelSubmitEnabledGetValue = ViewDataBinding.safeUnbox(viewModelSubmitEnabled != null ? (Boolean) viewModelSubmitEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateLiveDataRegistration(6, viewModelPassword);


                    // A null password value reaches setText as null.
                    if (viewModelPassword != null) {
                        // read viewModel.password.value
                        viewModelPasswordGetValue = (String) viewModelPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordVisibility
                        viewModelPasswordVisibility = viewModel.passwordVisibility;
                    }
                    updateLiveDataRegistration(7, viewModelPasswordVisibility);


                    passwordVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelPasswordVisibility != null ? (Boolean) viewModelPasswordVisibility.getValue() : null));
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordWatcher
                        viewModelPasswordWatcher = viewModel.passwordWatcher;
                    }
                    updateLiveDataRegistration(8, viewModelPasswordWatcher);


                    if (viewModelPasswordWatcher != null) {
                        // read viewModel.passwordWatcher.value
                        viewModelPasswordWatcherGetValue = (TextWatcher) viewModelPasswordWatcher.getValue();
                    }
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleClickListener
                        viewModelTitleClickListener = viewModel.titleClickListener;
                    }
                    updateLiveDataRegistration(9, viewModelTitleClickListener);


                    if (viewModelTitleClickListener != null) {
                        // read viewModel.titleClickListener.value
                        viewModelTitleClickListenerGetValue = (View.OnClickListener) viewModelTitleClickListener.getValue();
                    }
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.footerClickListener
                        viewModelFooterClickListener = viewModel.footerClickListener;
                    }
                    updateLiveDataRegistration(10, viewModelFooterClickListener);


                    if (viewModelFooterClickListener != null) {
                        // read viewModel.footerClickListener.value
                        viewModelFooterClickListenerGetValue = (View.OnClickListener) viewModelFooterClickListener.getValue();
                    }
            }
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topVisibility
                        viewModelTopVisibility = viewModel.topVisibility;
                    }
                    updateLiveDataRegistration(11, viewModelTopVisibility);


                    topVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelTopVisibility != null ? (Boolean) viewModelTopVisibility.getValue() : null));
            }
            // 0xd000 is bit 12 plus bits 14 and 15.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mailAddress
                        viewModelMailAddress = viewModel.mailAddress;
                    }
                    updateLiveDataRegistration(12, viewModelMailAddress);


                    if (viewModelMailAddress != null) {
                        // read viewModel.mailAddress.value
                        viewModelMailAddressGetValue = (String) viewModelMailAddress.getValue();
                    }
            }
            // 0xe000 is bit 13 plus bits 14 and 15.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitClickListener
                        viewModelSubmitClickListener = viewModel.submitClickListener;
                    }
                    updateLiveDataRegistration(13, viewModelSubmitClickListener);


                    if (viewModelSubmitClickListener != null) {
                        // read viewModel.submitClickListener.value
                        viewModelSubmitClickListenerGetValue = (View.OnClickListener) viewModelSubmitClickListener.getValue();
                    }
            }
        }
        // Each view update is guarded by the same mask as its read above. A value is therefore
        // applied only in a pass that just computed it, and it keeps its default only when the
        // view model or its LiveData was absent.
        if ((dirtyFlags & 0xc800L) != 0) {
            this.topLayout.setVisibility(topVisibility);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            this.topImage.setOnClickListener(viewModelTopImageClickListenerGetValue);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            this.bottomLayout.setVisibility(bottomVisibility);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            this.bottomImage.setOnClickListener(viewModelBottomImageClickListenerGetValue);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            this.titleText.setOnClickListener(viewModelTitleClickListenerGetValue);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            // The enabled state and the click listener of the submit button use separate masks, so
            // a change to submitEnabled leaves the click listener alone.
            this.submitButton.setEnabled(viewModelSubmitEnabledGetValue);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            this.submitButton.setOnClickListener(viewModelSubmitClickListenerGetValue);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            // After the inverse listener writes an edit into mailAddress, this branch runs again
            // with that text.
            TextViewBindingAdapter.setText(this.emailInput, viewModelMailAddressGetValue);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            // Detaches the previous watcher before recording and attaching the new one. Otherwise
            // watchers from earlier values of mailAddressWatcher would stay attached and keep
            // firing.
            if (mOldMailAddressWatcher != null) {
                this.emailInput.removeTextChangedListener(mOldMailAddressWatcher);
            }
            mOldMailAddressWatcher = viewModelMailAddressWatcherGetValue;
            if (viewModelMailAddressWatcherGetValue != null) {
                this.emailInput.addTextChangedListener(viewModelMailAddressWatcherGetValue);
            }
        }
        // Only a full refresh reaches this branch: one from the constructor, from invalidateAll,
        // or from setViewModel. It hooks the inverse listeners to both fields with no before, on
        // or after callbacks, so the listeners run when the text changes.
        if ((dirtyFlags & 0x8000L) != 0) {
                TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, mailAddressChangeListener);
                TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordChangeListener);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            this.passwordLayout.setVisibility(passwordVisibility);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            // Password text makes the same round trip as emailInput, through flag 0x40.
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            // The same detach, record and attach order as for emailInput, so only the current
            // passwordWatcher value stays attached.
            if (mOldPasswordWatcher != null) {
                this.passwordInput.removeTextChangedListener(mOldPasswordWatcher);
            }
            mOldPasswordWatcher = viewModelPasswordWatcherGetValue;
            if (viewModelPasswordWatcherGetValue != null) {
                this.passwordInput.addTextChangedListener(viewModelPasswordWatcherGetValue);
            }
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            this.footerText.setOnClickListener(viewModelFooterClickListenerGetValue);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            // The value computed above is the inverse of dividerVisibility's flag, so a missing
            // LiveData or a null value takes the true branch here.
            this.divider.setVisibility(dividerVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.bottomVisibility
        flag 1 (0x2L): viewModel.mailAddressWatcher
        flag 2 (0x4L): viewModel.bottomImageClickListener
        flag 3 (0x8L): viewModel.topImageClickListener
        flag 4 (0x10L): viewModel.dividerVisibility
        flag 5 (0x20L): viewModel.submitEnabled
        flag 6 (0x40L): viewModel.password
        flag 7 (0x80L): viewModel.passwordVisibility
        flag 8 (0x100L): viewModel.passwordWatcher
        flag 9 (0x200L): viewModel.titleClickListener
        flag 10 (0x400L): viewModel.footerClickListener
        flag 11 (0x800L): viewModel.topVisibility
        flag 12 (0x1000L): viewModel.mailAddress
        flag 13 (0x2000L): viewModel.submitClickListener
        flag 15 (0x8000L): invalidate all
    flag mapping end*/
}
