/*
 * Binds the no-interest row. The constructor collects the root LinearLayout, an error title and
 * the revert button, hands the button to the base class, registers on the root and marks itself
 * dirty. No variable or observable is bound, so executeBindings only clears the dirty bits.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import mu.note.R;

public class RowRecommendCreatorNoInterestBindingImpl extends RowRecommendCreatorNoInterestBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.embed_error_title, 1);
        sViewsWithIds.put(R.id.revert, 2);
    }

    public RowRecommendCreatorNoInterestBindingImpl(View root) {
        // Three slots: the root at 0, then the error title at 1 and the revert view at 2, as
        // mapped in sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private RowRecommendCreatorNoInterestBindingImpl(View root, Object[] bindings) {
        // Slot 2 is the revert view; the cast throws ClassCastException if that view in the layout
        // is not an AppCompatButton.
        super(root, (AppCompatButton) bindings[2], null);
        // the error title is only type-checked
        TextView errorTitle = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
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
                // Marks one dirty bit (0x2); any nonzero value makes hasPendingBindings report
                // true.
                mDirtyFlags = 0x2L;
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
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
