package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mu.note.R;

public class RowContestThemeBindingImpl extends RowContestThemeBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.hash_tag_area, 1);
        sViewsWithIds.put(R.id.hash_tag, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.sponsor, 4);
        sViewsWithIds.put(R.id.count, 5);
    }

    public long mDirtyFlags = -1L;

    public RowContestThemeBindingImpl(View root) {
        this(root, ViewDataBinding.k(root, 6, null, sViewsWithIds));
    }

    private RowContestThemeBindingImpl(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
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
