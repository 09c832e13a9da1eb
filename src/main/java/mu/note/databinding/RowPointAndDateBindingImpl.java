/*
 * Shows a point count and a date in two text views under a FrameLayout. Changes reach the views in
 * a fixed order: a setter or the constructor calls invalidateAll, which sets dirty bit 1 and
 * requests a rebind, and executeBindings later consumes the bit and writes both texts. Every read
 * and write of the dirty flags holds the instance lock.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;


import mu.note.R;

public class RowPointAndDateBindingImpl extends RowPointAndDateBinding {

    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    public RowPointAndDateBindingImpl(View root) {
        // Three slots are filled: 0 is the root, 1 the point view and 2 the date view.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private RowPointAndDateBindingImpl(View root, Object[] bindings) {
        super(null, root, 0);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
            // Copying and zeroing the flags under the lock lets a setter called during the pass
            // set the bit again and trigger a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // point is the format argument of purchase_point_format, and a null Integer is passed
            // through as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, this.mboundView1.getResources().getString(R.string.purchase_point_format, point));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, date);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
