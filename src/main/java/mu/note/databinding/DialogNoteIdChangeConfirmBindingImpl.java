/*
 * Shows two url names in a LinearLayout: one read from the bound User and a new one set as a plain
 * string. The constructor captures the two TextViews, and both setters in the parent end in
 * invalidateAll, which raises the single dirty bit. executeBindings clears that bit and copies
 * both values into the text views.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mu.note.R;
import mu.note.model.creator.User;

public class DialogNoteIdChangeConfirmBindingImpl extends DialogNoteIdChangeConfirmBinding {

    public final TextView mCurrentUrlName;
    public final TextView mNewUrlName;

    public DialogNoteIdChangeConfirmBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private DialogNoteIdChangeConfirmBindingImpl(View root, Object[] bindings) {
        super(null, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mCurrentUrlName = (TextView) bindings[1];
        this.mCurrentUrlName.setTag(null);
        this.mNewUrlName = (TextView) bindings[2];
        this.mNewUrlName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Returns false for every id, so user and urlName can only be set through setUser and
     * setUrlName.
     */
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
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared, so a setter that runs during this pass
        // raises the bit again and causes another pass.
        User user = this.user;
        String urlName = this.urlName;
        String userUrlName = null;
        // Example: a user whose getUrlName returns abc and a urlName of xyz show abc and xyz; a
        // null user leaves the first view with null text.
        if ((dirtyFlags & 0x1L) != 0) {
            if (user != null) {
                userUrlName = user.getUrlName();
            }
            TextViewBindingAdapter.setText(this.mCurrentUrlName, userUrlName);
            TextViewBindingAdapter.setText(this.mNewUrlName, urlName);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
