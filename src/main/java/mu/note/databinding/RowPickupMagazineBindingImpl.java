/*
 * Wraps a row whose views are a follow button and an open text view, found by id under a
 * FrameLayout root. The constructor maps them, hands them to the base class, tags the root with
 * this binding and calls invalidateAll. No variables are bound, so each pass only clears the dirty
 * flag.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;


import mu.note.R;

public class RowPickupMagazineBindingImpl extends RowPickupMagazineBinding {

    /**
     * Id-to-slot table for mapBindings: follow_button fills slot 1 and open_button slot 2, which
     * leaves slot 0 for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.follow_button, 1);
        sViewsWithIds.put(R.id.open_button, 2);
    }

    public RowPickupMagazineBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private RowPickupMagazineBindingImpl(View root, Object[] bindings) {
        super(null, root, 0, (mu.note.widget.button.MagazineFollowButton) bindings[1], (android.widget.TextView) bindings[2]);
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
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
