/*
 * Shows a hashtag on a single chip that is itself the row's root. setHashTag stores the tag, sets
 * every dirty bit and requests a rebind. executeBindings reads the stored tag and writes the value
 * of hashTagNameWithoutTag into the chip's text.
 */
package mu.note.databinding;

import mu.note.BR;
import mu.note.model.hashTag.HashTag;
import mu.note.R;

import android.view.View;

import com.google.android.material.chip.Chip;

public class RowRelationHashtagBindingImpl extends RowRelationHashtagBinding {

    public RowRelationHashtagBindingImpl(View root) {
        // One slot and no id map: the root view is the chip and is found as slot 0.
        this(root, mapBindings(null, root, 1, null, null));
    }

    private RowRelationHashtagBindingImpl(View root, Object[] bindings) {
        this(null, root, (Chip) bindings[0]);
        // The field has no initializer, so it is 0 until this line sets every bit. invalidateAll
        // then narrows it to 0x2, which executeBindings still accepts through its 0x3 mask.
        this.mDirtyFlags = -1L;
        ((Chip) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public RowRelationHashtagBindingImpl(Object bindingComponent, View root, Chip tagChip) {
        super(bindingComponent, root, tagChip);
    }

    public void setHashTag(HashTag hashTag) {
        this.mHashTag = hashTag;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.hashTag);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hashTagNameWithoutTag = null;
        mu.note.model.hashTag.HashTag hashTag = mHashTag;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null hashTag leaves the string null, so the chip is given null text.
                if (hashTag != null) {
                    // read hashTag.hashTagNameWithoutTag()
                    hashTagNameWithoutTag = hashTag.hashTagNameWithoutTag();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagChip, hashTagNameWithoutTag);
        }
    }
    public long mDirtyFlags;
}
