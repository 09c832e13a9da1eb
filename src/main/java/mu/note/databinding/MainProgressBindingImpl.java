package mu.note.databinding;

import android.view.View;
import android.widget.ProgressBar;

public class MainProgressBindingImpl extends MainProgressBinding  {
    public long dirtyFlags;

    public MainProgressBindingImpl(Object bindingComponent, View rootView, ProgressBar progressBar) {
        super(bindingComponent, rootView, progressBar);
    }

    @Override
    public final void a() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        n();
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
