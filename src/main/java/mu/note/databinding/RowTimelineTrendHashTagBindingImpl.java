/*
 * Concrete binding for a trend hashtag row. It maps three child views by id, keeps a fourth text
 * view privately, and on each rebind writes the pickup's name into that private view and its
 * sponsor into the sponsor text. The pickup lives in the superclass, whose setter calls
 * invalidateAll here. executeBindings takes and clears the dirty bits under the lock, then reads
 * the pickup once.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;


import mu.note.R;

public class RowTimelineTrendHashTagBindingImpl extends RowTimelineTrendHashTagBinding {

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.root_constraint, 1);
        sViewsWithIds.put(R.id.sponsor, 2);
        sViewsWithIds.put(R.id.hide_button, 3);
    }

    public RowTimelineTrendHashTagBindingImpl(View root) {
        // Five slots: the root at 0, the three id-mapped views at 1 to 3, and the name view at 4,
        // which has no entry in the id map.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    /**
     * Holds the text view that shows the pickup name; the superclass does not expose it, so only
     * this class writes to it.
     */
    private final android.widget.TextView mboundView4;

    private RowTimelineTrendHashTagBindingImpl(View root, Object[] bindings) {
        super(null, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused; the pickup arrives only through setPickup.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step lets a setPickup during this pass
            // schedule its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mu.note.model.hashTag.PagerTrendPickup pickup = this.pickup;
        java.lang.String pickupName = null;
        java.lang.String pickupSponsor = null;
        if ((dirtyFlags & 0x1L) != 0) {
            // With no pickup both strings stay null and both text views are cleared.
            if (pickup != null) {
                // read pickup.name
                pickupName = pickup.getName();
                // read pickup.sponsor
                pickupSponsor = pickup.getSponsor();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, pickupName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sponsor, pickupSponsor);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
