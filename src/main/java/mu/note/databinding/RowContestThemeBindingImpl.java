/*
 * Finds the contest theme row's views by id, hands them to RowContestThemeBinding, and registers
 * itself on the root view. It binds no data: executeBindings only clears the flag that
 * invalidateAll raises, so the views keep whatever callers write into them.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mu.note.R;

public class RowContestThemeBindingImpl extends RowContestThemeBinding {
    /**
     * Maps view ids to the slots that mapBindings fills. Slot 0 is the root layout, and the
     * private constructor reads hashTag from 2, title from 3, sponsor from 4 and count from 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.hash_tag_area, 1);
        sViewsWithIds.put(R.id.hash_tag, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.sponsor, 4);
        sViewsWithIds.put(R.id.count, 5);
    }

    /**
     * Any nonzero value means a pass is pending; it starts at -1, and invalidateAll in the
     * constructor replaces that with 1.
     */
    public long mDirtyFlags = -1L;

    public RowContestThemeBindingImpl(View root) {
        // Six slots: the root plus the five mapped ids.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private RowContestThemeBindingImpl(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int localBinding) {
        return false;
    }
}
