/*
 * Finds the discovery title view by id under a root ConstraintLayout and passes it to
 * RowDiscoveryTitleHeaderBinding. With no bound expressions, it uses the dirty flag only to report
 * a pending pass, and executeBindings just resets it.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mu.note.R;

public class RowDiscoveryTitleHeaderBindingImpl extends RowDiscoveryTitleHeaderBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // discovery_title maps to slot 1, which the private constructor casts to TextView; slot 0
        // is the root.
        sViewsWithIds.put(R.id.discovery_title, 1);
    }

    public long mDirtyFlags = -1L;

    public RowDiscoveryTitleHeaderBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private RowDiscoveryTitleHeaderBindingImpl(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A value of 1 only means a pass is due; executeBindings sets it back to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int localBinding) {
        return false;
    }
}
