/*
 * Attaches a binding to a layout rooted at a Toolbar, which is found in slot 0 of a one-entry
 * bindings array and handed to the base class. No data reaches the views: invalidateAll sets
 * dirtyFlags to 1 and requests a rebind, and executeBindings resets it to 0.
 */
package mu.note.databinding;

import mu.note.R;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public class IncludeToolbarWithViewPagerBindingImpl extends IncludeToolbarWithViewPagerBinding {

    public IncludeToolbarWithViewPagerBindingImpl(View root) {
        this(root, mapBindings(null, root, 1, null, null));
    }

    private IncludeToolbarWithViewPagerBindingImpl(View root, Object[] bindings) {
        this(null, root, (Toolbar) bindings[0]);
        // Set to all ones, then to 1 by invalidateAll a few lines later; either way a pass is
        // pending.
        this.dirtyFlags = -1L;
        ((Toolbar) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public long dirtyFlags;

    public IncludeToolbarWithViewPagerBindingImpl(Object bindingComponent, View rootView, Toolbar toolbar) {
        super(bindingComponent, rootView, toolbar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True means a rebind was requested but executeBindings has not run yet.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
