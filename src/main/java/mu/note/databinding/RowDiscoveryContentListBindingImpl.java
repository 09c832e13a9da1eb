package mu.note.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RowDiscoveryContentListBindingImpl extends RowDiscoveryContentListBinding {
    public long mDirtyFlags;

    public RowDiscoveryContentListBindingImpl(Object bindingComponent, View root, RecyclerView list) {
        super(bindingComponent, root, list);
    }

    @Override
    public final void a() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        n();
    }

    @Override
    public final boolean l(int variableId, int localBinding, Object variable) {
        return false;
    }
}
