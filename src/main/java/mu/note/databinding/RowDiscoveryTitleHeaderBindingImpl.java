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
        sViewsWithIds.put(R.id.discovery_title, 1);
    }

    public long mDirtyFlags = -1L;

    public RowDiscoveryTitleHeaderBindingImpl(View root) {
        this(root, ViewDataBinding.k(root, 2, null, sViewsWithIds));
    }

    private RowDiscoveryTitleHeaderBindingImpl(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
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
