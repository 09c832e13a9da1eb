/*
 * Binds the purchase-complete popup. The title, subtitle and name texts and two images come from
 * tagged views in slots 1 to 5, and the close button comes from its id in slot 6. Each binding
 * pass clears mDirtyFlags, then writes message into the title and the user's nickname into the
 * name, whatever flags were set. A null user gives a null name. setVariable accepts no variable
 * id.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import mu.note.model.creator.User;
import android.widget.FrameLayout;


import mu.note.R;

public class PopupPurchaseCompleteBindingImpl extends PopupPurchaseCompleteBinding {

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // close_button is the only view found by id; slot 6 is the last of the 7 entries passed to
        // mapBindings.
        sViewsWithIds.put(R.id.close_button, 6);
    }

    public PopupPurchaseCompleteBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private PopupPurchaseCompleteBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (ImageView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]);
        // Once the views are mapped, their binding tags are no longer needed, so they are cleared
        // to leave each view's tag free.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.iconImage.setTag(null);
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // TextViewBindingAdapter.setText skips the write when the text is unchanged, so repeating
        // these calls on every pass does not reset the views needlessly.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, message);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, user != null ? user.getNickname() : null);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
