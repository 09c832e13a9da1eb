/*
 * Concrete membership row binding. Views with ids are located through sViewsWithIds, while the
 * root and an unnamed text view are found by their tags. executeBindings writes the membership's
 * name into that unnamed view whenever bit 0x1 is set.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;


import mu.note.R;

public class RowMembershipSelectionBindingImpl extends RowMembershipSelectionBinding {

    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 4 become the four public
     * views of the base class.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_title, 1);
        sViewsWithIds.put(R.id.private_icon, 2);
        sViewsWithIds.put(R.id.additional_button, 3);
        sViewsWithIds.put(R.id.remove_button, 4);
    }

    public RowMembershipSelectionBindingImpl(View root) {
        // Six slots: 0 is the root LinearLayout, 1 to 4 come from sViewsWithIds, and 5 is the text
        // view without an id.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private RowMembershipSelectionBindingImpl(View root, Object[] bindings) {
        super(null, root, 0, (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Kept privately because it has no id and so no public field; it is the one view the row
        // fills with data.
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mu.note.model.membership.Membership membership = this.membership;
        // A null membership clears the text instead of leaving the previous row's name.
        if ((dirtyFlags & 0x1L) != 0) {
            // read membership.name
            this.mboundView5.setText(membership != null ? membership.getName() : null);
        }
    }

    private final TextView mboundView5;

    /**
     * Starts with every bit set, and invalidateAll in the constructor replaces it with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
