/*
 * Binds a layout whose root is itself the progress bar and which has no variables. The view
 * constructor maps that one view, tags it with this binding and marks it dirty. executeBindings
 * only clears the flag.
 */
package mu.note.databinding;

import mu.note.R;

import android.view.View;
import android.widget.ProgressBar;

public class MainProgressBindingImpl extends MainProgressBinding  {

    public MainProgressBindingImpl(View root) {
        this(root, mapBindings(null, root, 1, null, null));
    }

    private MainProgressBindingImpl(View root, Object[] bindings) {
        this(null, root, (ProgressBar) bindings[0]);
        // The flag has no initializer and starts at 0. It is set to -1 here and then to 1 by
        // invalidateAll, so pending work is reported until the first pass.
        this.dirtyFlags = -1L;
        ((ProgressBar) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public long dirtyFlags;

    /**
     * Only stores the given progress bar; unlike the view constructor, it neither tags the root
     * nor marks the binding dirty.
     */
    public MainProgressBindingImpl(Object bindingComponent, View rootView, ProgressBar progressBar) {
        super(bindingComponent, rootView, progressBar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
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
