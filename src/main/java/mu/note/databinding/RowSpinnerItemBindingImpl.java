/*
 * Spinner row binding with no bound variables. Construction maps the one label view, and each
 * binding pass only resets the dirty flags, so nothing here writes to the label.
 */
package mu.note.databinding;

import mu.note.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class RowSpinnerItemBindingImpl extends RowSpinnerItemBinding {

    public RowSpinnerItemBindingImpl(View root) {
        // mapBindings returns a single slot, and slot 0 holds the label.
        this(root, mapBindings(null, root, 1, null, null));
    }

    private RowSpinnerItemBindingImpl(View root, Object[] bindings) {
        this(null, root, (AppCompatTextView) bindings[0]);
        // The field has no initializer, so after this() returns it holds 0. It is set to -1L here
        // and then replaced by 0x1 from invalidateAll.
        this.mDirtyFlags = -1L;
        ((AppCompatTextView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Takes views that have already been found, so it skips mapBindings and the tag clearing and
     * does not call invalidateAll.
     */
    public RowSpinnerItemBindingImpl(Object bindingComponent, View root, AppCompatTextView label) {
        super(bindingComponent, root, label);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
            // With no variables there is nothing to write; clearing the flags is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
