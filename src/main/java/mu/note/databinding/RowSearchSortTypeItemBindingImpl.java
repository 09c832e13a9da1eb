/*
 * Wraps a sort-type item whose root view is itself the label TextView. No data is bound, so each
 * binding pass only clears the dirty flag.
 */
package mu.note.databinding;

import mu.note.R;

import android.view.View;
import android.widget.TextView;

public class RowSearchSortTypeItemBindingImpl extends RowSearchSortTypeItemBinding {

    public RowSearchSortTypeItemBindingImpl(View root) {
        // One slot and no id map: the label is the root and sits at slot 0.
        this(root, mapBindings(null, root, 1, null, null));
    }

    private RowSearchSortTypeItemBindingImpl(View root, Object[] bindings) {
        this(null, root, (TextView) bindings[0]);
        // The field has no initializer, so it holds 0 until this line sets every bit;
        // invalidateAll then narrows it to 0x1.
        this.mDirtyFlags = -1L;
        ((TextView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public RowSearchSortTypeItemBindingImpl(Object bindingComponent, View root, TextView labelText) {
        super(bindingComponent, root, labelText);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit keeps hasPendingBindings true until executeBindings clears it.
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
    public long mDirtyFlags;
}
