/*
 * Binds the four LiveData fields of a MaintenanceViewModel to a title, a message and a button
 * inside a scroll view. A LiveData change reaches onFieldChange, which sets one bit per field: 0x1
 * button text, 0x2 title, 0x4 message, 0x8 click listener. executeBindings takes and clears the
 * bits, re-reads only the flagged fields, re-registers their observers and writes the values.
 * invalidateAll sets 0x20, which every read and write mask includes, so the constructor and the
 * view model setter both cause a full pass.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ScrollView;

public class ActivityMaintenanceBindingImpl extends ActivityMaintenanceBinding  {



    /**
     * Bits of pending work, updated under synchronized(this); the constructor replaces this -1L
     * with 0x20 when it calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ActivityMaintenanceBindingImpl(View view) {
        // No includes and no id-only views: four slots, with 0 the ScrollView root, 1 the message
        // text, 2 the title text and 3 the button.
        this(view, mapBindings(null, view, 4, null,
            null));
    }

    private ActivityMaintenanceBindingImpl(View view,
            Object[] bindings) {
        // The base constructor takes the title before the message, so slot 2 is passed first; the
        // trailing null is the binding component.
        super(view, (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , null
                );
        this.mDirtyFlags = -1L;
        // Clears the layout marker tags that mapBindings used to find these views.
        this.button.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        // Stores this binding on the root view under the dataBinding key.
        view.setTag(mu.note.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 3 :
            return onChangeViewModelButtonClick((androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonClick(androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener> ViewModelButtonClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Taking and clearing under the lock keeps a change that arrives during this pass for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelButtonTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessage = null;
        androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener> viewModelButtonClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelButtonText = null;
        java.lang.String viewModelMessageGet = null;
        mu.note.presentation.maintenance.MaintenanceViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelButtonClickGet = null;

        // Example: a new title sets 0x2; 0x2 & 0x31 is 0, so the button text block is skipped,
        // while 0x2 & 0x32 is nonzero, so only the title is re-read and only titleText is written.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.buttonText;
                    }
                    // Observes the current buttonText LiveData under id 0 and replaces any earlier
                    // registration. With no view model the LiveData is null, the id is
                    // unregistered and the button text is set to null.
                    updateLiveDataRegistration(0, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read viewModel.buttonText.get()
                        viewModelButtonTextGet = viewModelButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.message;
                    }
                    updateLiveDataRegistration(2, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.get()
                        viewModelMessageGet = viewModelMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.buttonClick
                        viewModelButtonClick = viewModel.buttonClick;
                    }
                    updateLiveDataRegistration(3, viewModelButtonClick);


                    if (viewModelButtonClick != null) {
                        // read viewModel.buttonClick.get()
                        viewModelButtonClickGet = viewModelButtonClick.getValue();
                    }
            }
        }
        // Writes follow the reads and reuse the same masks; a null listener, from a missing view
        // model or LiveData, removes the click handler.
        if ((dirtyFlags & 0x38L) != 0) {

            this.button.setOnClickListener(viewModelButtonClickGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelMessageGet);
        }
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
