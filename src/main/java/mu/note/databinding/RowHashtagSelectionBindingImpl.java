/*
 * Binds a HashTag to the selection chip. setHashTag and invalidateAll only record dirty bits and
 * request a rebind. Later, executeBindings copies the bits, clears them under the lock and writes
 * the tag's name into the chip. Bit 0x1 marks a new hash tag and bit 0x2 a full invalidation, and
 * either one triggers the text update.
 */
package mu.note.databinding;

import android.view.View;
import com.google.android.material.chip.Chip;
import mu.note.model.hashTag.HashTag;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mu.note.BR;
import mu.note.R;

public class RowHashtagSelectionBindingImpl extends RowHashtagSelectionBinding {


    public RowHashtagSelectionBindingImpl(View root) {
        // mapBindings gathers the layout's bound views into a one-slot array, where index 0 is the
        // chip itself.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private RowHashtagSelectionBindingImpl(View root, Object[] bindings) {
        super(null, root, 0
            , (Chip) bindings[0]);
        ((Chip) bindings[0]).setTag(null);
        // Registers this binding on its root view so DataBindingUtil can find it again from that
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.hashTag == variableId) {
            setHashTag((HashTag) variable);
            return true;
        }
        return false;
    }

    public void setHashTag(HashTag hashTag) {
        this.mHashTag = hashTag;
        synchronized(this) {
            // ORs in bit 0x1 so a pending full invalidation is kept: invalidateAll followed by
            // setHashTag leaves the flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hashTag);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HashTag hashTag = mHashTag;
        String hashTagName = null;

        // The 0x3 mask accepts either bit. A null hash tag leaves hashTagName null, so the chip
        // text is cleared rather than left from a previous tag.
        if ((dirtyFlags & 0x3L) != 0) {
            if (hashTag != null) {
                hashTagName = hashTag.getName();
            }
            TextViewBindingAdapter.setText(this.chip, hashTagName);
        }
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
