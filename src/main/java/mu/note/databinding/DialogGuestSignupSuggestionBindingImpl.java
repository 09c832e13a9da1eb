/*
 * Binds the guest signup suggestion dialog. The message text and the signup and cancel buttons
 * come from slots 1 to 3 under a FrameLayout root. No variables or observables exist, so each bind
 * pass only clears the dirty flag.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;


import mu.note.R;

public class DialogGuestSignupSuggestionBindingImpl extends DialogGuestSignupSuggestionBinding {

    public DialogGuestSignupSuggestionBindingImpl(View root) {
        // Four slots: the root at 0 and the three views passed to the superclass in order.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, null));
    }

    private DialogGuestSignupSuggestionBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (TextView) bindings[1]
            , (AppCompatButton) bindings[2]
            , (AppCompatButton) bindings[3]);
        // Mapping tags are cleared on each view once it is found, freeing the plain tag.
        this.messageView.setTag(null);
        this.signupButton.setTag(null);
        this.cancelButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // No fields are observed, so no change notification can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
