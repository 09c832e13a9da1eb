package mu.note.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RowDiscoveryContentListBindingImpl extends RowDiscoveryContentListBinding {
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
