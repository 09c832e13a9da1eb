/*
 * Wires the search-history header. The constructor locates the root, title and clear views through
 * their ids, passes the clear view to the base class, registers on the root view and requests a
 * first pass. No data is bound, so each pass only resets the dirty flag.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mu.note.R;

public class RowSearchHistoryHeaderBindingImpl extends RowSearchHistoryHeaderBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.clear, 2);
    }

    public RowSearchHistoryHeaderBindingImpl(View root) {
        // Three slots: the root at 0, the title at 1 and the clear view at 2.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private RowSearchHistoryHeaderBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (TextView) bindings[2]
            );
        // the title is only type-checked
        TextView title = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
                // One pending bit is enough for hasPendingBindings to report true until the pass
                // runs.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
