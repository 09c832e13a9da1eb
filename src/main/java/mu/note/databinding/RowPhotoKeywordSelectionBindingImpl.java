/*
 * Binding for the keyword chip row. The chip is the root, found at slot 0. setKeyword leads to
 * invalidateAll, which sets bit 0x1 and requests a rebind. executeBindings then copies the flags,
 * clears them and writes the current keyword into the chip's text.
 */
package mu.note.databinding;

import android.view.View;
import com.google.android.material.chip.Chip;

import androidx.databinding.ViewDataBinding;


import mu.note.R;

public class RowPhotoKeywordSelectionBindingImpl extends RowPhotoKeywordSelectionBinding {


    public RowPhotoKeywordSelectionBindingImpl(View root) {
        // One slot: the chip is both the root and the only bound view.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private RowPhotoKeywordSelectionBindingImpl(View root, Object[] bindings) {
        super(null, root, 0
            , (Chip) bindings[0]);
        ((Chip) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id returns false, so setKeyword is the only way to supply the keyword.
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
        // The flags are read and zeroed in one locked step. A setKeyword that runs afterward sets
        // 0x1 again and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String keyword = this.keyword;
        if ((dirtyFlags & 0x1L) != 0) {
            // A null keyword clears the chip text. An unchanged keyword leaves the chip untouched,
            // because the adapter skips equal text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chip, keyword);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
