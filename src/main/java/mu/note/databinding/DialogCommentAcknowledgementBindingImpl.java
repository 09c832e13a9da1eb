/*
 * Binds the comment acknowledgement dialog layout, which has no variables or expressions. The
 * class only locates its views by id, exposes three of them through the superclass, and keeps
 * dirty flags for the library's rebind bookkeeping. executeBindings just clears those flags.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import mu.note.R;

public class DialogCommentAcknowledgementBindingImpl extends DialogCommentAcknowledgementBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root NestedScrollView, found by tag; slots 1 to 6 are found by their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.checkbox, 4);
        sViewsWithIds.put(R.id.checkbox_message, 5);
        sViewsWithIds.put(R.id.terms_of_service, 6);
    }

    public long mDirtyFlags = -1L;

    public DialogCommentAcknowledgementBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }
    private DialogCommentAcknowledgementBindingImpl(View root, Object[] bindings) {
        // The checkbox_message id becomes messageView and terms_of_service becomes
        // termsOfServiceView; the message, title and image slots are not exposed.
        super(null, root, (CheckBox) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        ImageView imageView = (ImageView) bindings[1];
        TextView messageTextView = (TextView) bindings[3];
        TextView titleView = (TextView) bindings[2];
        ((NestedScrollView) bindings[0]).setTag(null);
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
                // A single full-invalidation bit, cleared by the next executeBindings.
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
        // No view is written here; clearing the flags only makes hasPendingBindings report false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
