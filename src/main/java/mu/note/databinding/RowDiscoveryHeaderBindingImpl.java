/*
 * Finds the category RecyclerView by id under a root LinearLayout and passes it to
 * RowDiscoveryHeaderBinding. No expression is bound, so the dirty flag only records that a pass is
 * due, and executeBindings clears it.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.R;

public class RowDiscoveryHeaderBindingImpl extends RowDiscoveryHeaderBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // category_recycler_view goes to slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.category_recycler_view, 1);
    }

    public long mDirtyFlags = -1L;

    public RowDiscoveryHeaderBindingImpl(View root) {
        // Two slots: the root and the category list.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private RowDiscoveryHeaderBindingImpl(View root, Object[] bindings) {
        super(null, root, (RecyclerView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass, which only resets the flag to 0 so hasPendingBindings reports
        // false.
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int localBinding) {
        return false;
    }
}
