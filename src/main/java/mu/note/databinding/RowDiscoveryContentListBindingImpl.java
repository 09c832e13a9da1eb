/*
 * Wraps a layout whose root is itself the RecyclerView, so the single slot 0 becomes list. It
 * binds no variables, and executeBindings just clears the flag raised by invalidateAll.
 */
package mu.note.databinding;

import mu.note.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RowDiscoveryContentListBindingImpl extends RowDiscoveryContentListBinding {

    public RowDiscoveryContentListBindingImpl(View root) {
        // One slot and no id map, so only the root view is collected.
        this(root, mapBindings(null, root, 1, null, null));
    }

    private RowDiscoveryContentListBindingImpl(View root, Object[] bindings) {
        this(null, root, (RecyclerView) bindings[0]);
        // Set only after the chained constructor returns; invalidateAll then replaces it with 1 at
        // once.
        this.mDirtyFlags = -1L;
        ((RecyclerView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * It has no initializer, so it stays 0 until the private constructor sets it. A binding made
     * through the public three-argument constructor therefore starts with no pending pass.
     */
    public long mDirtyFlags;

    public RowDiscoveryContentListBindingImpl(Object bindingComponent, View root, RecyclerView list) {
        super(bindingComponent, root, list);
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
