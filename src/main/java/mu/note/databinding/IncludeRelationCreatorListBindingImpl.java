/*
 * Binds a layout whose root is a FrameLayout holding a RecyclerView, and pushes a caller-supplied
 * adapter onto that list. setAdapter marks bit 0x1 in mDirtyFlags and requests a rebind, and
 * invalidateAll marks bit 0x2. executeBindings takes and clears the flags under the lock, then
 * calls setAdapter on the list when either bit is set. No other variable or observable field is
 * handled.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


import mu.note.R;

public class IncludeRelationCreatorListBindingImpl extends IncludeRelationCreatorListBinding {

    /**
     * Maps the recycler_view id to slot 1 of the bindings array; slot 0 holds the root, so
     * mapBindings needs 2 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public IncludeRelationCreatorListBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private IncludeRelationCreatorListBindingImpl(View root, Object[] bindings) {
        super(null, root, 0, (RecyclerView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            // Bit 0x1 is the adapter-change bit. invalidateAll uses 0x2, so executeBindings tests
            // both bits with 0x3.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2 before any pass
     * runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
