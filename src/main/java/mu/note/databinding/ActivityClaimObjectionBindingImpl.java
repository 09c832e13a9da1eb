/*
 * Binds a claim objection form to a ClaimObjectionViewModel in two directions. The view model's
 * message LiveData fills the message field, and each edit is written back into that LiveData by an
 * inverse binding listener. A second LiveData supplies a TextWatcher for the field; the watcher
 * attached before is removed first. onFieldChange turns LiveData changes into bits in mDirtyFlags,
 * and executeBindings applies only what those bits guard. Bits: 0x1 watcher, 0x2 toolbar, 0x4
 * message, 0x8 set only by setViewModel's -1, and 0x10 full invalidation.
 */
package mu.note.databinding;

import mu.note.BR;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mu.note.R;
import mu.note.presentation.claimObjection.ClaimObjectionViewModel;

public class ActivityClaimObjectionBindingImpl extends ActivityClaimObjectionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root ScrollView, 1 the ConstraintLayout holding the include, 2 the
        // message field and 3 the toolbar binding. Slots 4 to 6 are the reason title, the message
        // input layout and the description, looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            1, new String[] {"include_toolbar"}, new int[] {3},
            new int[] { R.layout.include_toolbar });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reason_title, 4);
        sViewsWithIds.put(R.id.message_input, 5);
        sViewsWithIds.put(R.id.description, 6);
    }
    // writes the edited text back into viewModel.message
    public final InverseBindingListener messageTextandroidTextAttr = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the field's current text. The write-back is skipped when there is no view
            // model or no message LiveData.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(messageText);
            // viewModel.message
            MutableLiveData<String> viewModelMessage = null;
            // viewModel
            ClaimObjectionViewModel viewModel = mViewModel;

            if (viewModel != null) {


                viewModelMessage = viewModel.message;

                if (viewModelMessage != null) {




                    // The new value notifies slot 2, which sets 0x4. The next pass hands the same
                    // text to TextViewBindingAdapter.setText, which leaves the field alone when
                    // the content is unchanged, so typing does not loop.
                    viewModelMessage.setValue(callbackArg_0);
                }
            }
        }
    };

    public ActivityClaimObjectionBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityClaimObjectionBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (IncludeToolbarBinding) bindings[3]
            , (TextInputEditText) bindings[2]
            );
        TextView description = (TextView) bindings[6];
        TextInputLayout messageInput = (TextInputLayout) bindings[5];
        TextView reasonTitle = (TextView) bindings[4];
        // The toolbar is registered as a contained binding, so it is driven by this binding's
        // passes. The null check skips an empty include slot.
        ViewDataBinding toolbarBinding = this.includeToolbar;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.messageText.setTag(null);
        // Clearing the mapping tags and tagging the root with this binding lets the root be mapped
        // back to it.
        root.setTag(R.id.dataBinding, this);
        // The all-ones initial flags become 0x10. That bit is in both value masks (0x19 and 0x1c)
        // and alone guards installing the inverse listener, so the first pass sets the text, the
        // watcher and the write-back.
        invalidateAll();
    }

    public void setViewModel(ClaimObjectionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // -1 sets 0x8 along with every other bit, so both LiveData fields are re-read and
            // observed on the new model. The inverse listener reads mViewModel at each edit, so it
            // follows the new model without being reinstalled.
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
                mDirtyFlags = 0x10L;
        }
        this.includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 0 and 2 are the LiveData slots registered in executeBindings, and 1 is the toolbar
     * child. The toolbar's bit 0x2 is in no mask, so a toolbar change only marks this binding
     * pending.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessageTextWatcher((MutableLiveData<TextWatcher>) object, fieldId);
            case 1 :
                return onChangeIncludeToolbar((IncludeToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelMessage((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    // field id 0 is BR._all: the whole object changed
    private boolean onChangeViewModelMessageTextWatcher(MutableLiveData<TextWatcher> ViewModelMessageTextWatcher, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(IncludeToolbarBinding IncludeToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(MutableLiveData<String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step keeps a change that arrives during the
        // pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelMessageGet = null;
        TextWatcher viewModelMessageTextWatcherGet = null;
        MutableLiveData<TextWatcher> viewModelMessageTextWatcher = null;
        MutableLiveData<String> viewModelMessage = null;
        ClaimObjectionViewModel viewModel = mViewModel;

        // 0x1d = 0x10|0x8|0x4|0x1, the union of the watcher mask 0x19 and the message mask 0x1c.
        if ((dirtyFlags & 0x1dL) != 0) {



                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.messageTextWatcher
                            viewModelMessageTextWatcher = viewModel.messageTextWatcher;
                        }
                        // Moves observer slot 0 onto the watcher LiveData of the current model, or
                        // onto null without a model.
                        updateLiveDataRegistration(0, viewModelMessageTextWatcher);


                        if (viewModelMessageTextWatcher != null) {
                            // read viewModel.messageTextWatcher.getValue()
                            viewModelMessageTextWatcherGet = viewModelMessageTextWatcher.getValue();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.message
                            viewModelMessage = viewModel.message;
                        }
                        updateLiveDataRegistration(2, viewModelMessage);


                        if (viewModelMessage != null) {
                            // read viewModel.message.getValue()
                            viewModelMessageGet = viewModelMessage.getValue();
                        }
                }
        }
        // On a pass where both bits are dirty, the text is set while the previous watcher is still
        // attached and before the new one is added.
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.messageText, viewModelMessageGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // boundMessageWatcher remembers the watcher added last, so it can be detached before
            // the next one is added. Worked case: with watcher A and then B, the first pass adds
            // A, and the second pass removes A and adds B.
            if (boundMessageWatcher != null) {
                this.messageText.removeTextChangedListener(boundMessageWatcher);
            }
            boundMessageWatcher = viewModelMessageTextWatcherGet;
            // A null watcher value leaves the field with no watcher from the view model.
            if (viewModelMessageTextWatcherGet != null) {
                this.messageText.addTextChangedListener(viewModelMessageTextWatcherGet);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installs the inverse listener with no before, on or after callbacks. This runs only
            // under 0x10 because the listener object never changes.
            TextViewBindingAdapter.setTextWatcher(this.messageText, null, null, null, messageTextandroidTextAttr);
        }
        // The toolbar binds after the form field.
        executeBindingsOn(this.includeToolbar);
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Null until a watcher has been added. It carries the last attached watcher from one pass of
     * executeBindings to the next.
     */
    private TextWatcher boundMessageWatcher;
}
