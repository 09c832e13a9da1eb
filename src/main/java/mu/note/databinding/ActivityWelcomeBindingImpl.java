/*
 * Binds the welcome screen's button to the click listener held in
 * WelcomeViewModel.onClickListener. setViewModel, invalidateAll and LiveData updates only set bits
 * in mDirtyFlags and request a rebind; executeBindings then reads the model and puts the listener
 * on the button. Because the LiveData is observed, the button's listener follows each value it
 * takes.
 */
package mu.note.databinding;

import mu.note.BR;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import mu.note.R;
import mu.note.presentation.information.WelcomeViewModel;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding  {

    public long mDirtyFlags = -1L;

    public ActivityWelcomeBindingImpl(View root) {
        // Two slots: the root ScrollView at 0 and the button at 1. There are no includes and no
        // id-only views.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }
    private ActivityWelcomeBindingImpl(View root, Object[] bindings) {
        super(null, root, (AppCompatButton) bindings[1]);
        this.welcomeButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setViewModel(WelcomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Marks all bits dirty, so the next pass rereads the new model and moves the LiveData
            // observer to it.
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the view model is stored only through setViewModel.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, while 0x1 is set by a LiveData change.
                mDirtyFlags = 0x4L;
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
                // Slot 0 is the onClickListener LiveData registered in executeBindings and is the
                // only slot in use.
                return onChangeViewModel((MutableLiveData<View.OnClickListener>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MutableLiveData<View.OnClickListener> ViewModel, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // pass schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.onClickListener
        MutableLiveData<View.OnClickListener> viewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        WelcomeViewModel viewModel1 = mViewModel;
        // viewModel.onClickListener.get()
        View.OnClickListener viewModelGet = null;

        // The mask 0x7 spans every bit this class sets, so any pending work rereads the model and
        // registers the observer again. Example: an emission sets 0x1; 0x1 & 0x7 is nonzero, so
        // the new listener is read.
        if ((dirtyFlags & 0x7L) != 0) {



                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel1) != (null);
                    if (viewModelJavaLangObjectNull) {




                        viewModel = viewModel1.onClickListener;
                    }
                    // Passing null when the model is null removes the observer from the old
                    // LiveData.
                    updateLiveDataRegistration(0, viewModel);


                    if (viewModel != null) {
                        // read viewModel.onClickListener.get()
                        viewModelGet = viewModel.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null value, from a missing model or an unset LiveData, leaves the button with no
            // click listener.
            this.welcomeButton.setOnClickListener(viewModelGet);
        }
    }

}
