package mu.note.databinding;

import android.view.View;
import android.widget.ProgressBar;

public class MainProgressBindingImpl extends MainProgressBinding  {
    public long dirtyFlags;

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
