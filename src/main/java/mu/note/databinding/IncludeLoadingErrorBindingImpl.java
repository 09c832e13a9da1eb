/*
 * Binds the loading error layout: it maps the root FrameLayout and a Button, then wires the retry
 * listener to that button. setRetryListener records the listener and sets dirty bit 0x1;
 * invalidateAll sets bit 0x2; both request a rebind. executeBindings copies and clears the flags
 * under the lock, then applies mRetryListener to the button if either bit was set.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.view.View.OnClickListener;

import androidx.databinding.ViewDataBinding;

import mu.note.BR;
import mu.note.R;

public class IncludeLoadingErrorBindingImpl extends IncludeLoadingErrorBinding {

    public IncludeLoadingErrorBindingImpl(View root) {
        // Two slots: index 0 is the root FrameLayout and index 1 is the retry Button.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private IncludeLoadingErrorBindingImpl(View root, Object[] bindings) {
        super(null, root, 0);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.retryListener == variableId) {
            setRetryListener((OnClickListener) variable);
            return true;
        }
        return false;
    }

    public void setRetryListener(OnClickListener retryListener) {
        this.mRetryListener = retryListener;
        synchronized(this) {
            // Bit 0x1 marks a listener change, and the OR keeps the 0x2 bit if a full rebind is
            // still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.retryListener);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit, so the first pass after construction applies the
            // listener even if none was set (null).
            mDirtyFlags = 0x2L;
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
        long dirtyFlags;
        synchronized(this) {
            // Copying and then zeroing inside the lock means a setter that runs after this point
            // sets a new bit for a later pass instead of being cleared by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers both bits. After setRetryListener alone the flags are 0x1, and 0x1 & 0x3
        // = 1, so the button receives the current listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(mRetryListener);
        }
    }

    /**
     * The retry Button from bindings[1]. It has no public field, so callers can change its click
     * handling only through the retryListener variable.
     */
    private final Button mboundView1;

    public long mDirtyFlags = 0xffffffffffffffffL;
}
