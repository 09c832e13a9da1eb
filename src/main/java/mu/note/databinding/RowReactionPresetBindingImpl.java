/*
 * Builds the reaction preset row binding from three mapped views: slot 0 is the ConstraintLayout
 * root, slot 1 the image and slot 2 the card. The constructor clears each binding tag, registers
 * itself on the root and invalidates. No expression is bound, so executeBindings only clears the
 * dirty flag and a rebind changes no view.
 */
package mu.note.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;


import mu.note.R;

public class RowReactionPresetBindingImpl extends RowReactionPresetBinding {


    public RowReactionPresetBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private RowReactionPresetBindingImpl(View root, Object[] bindings) {
        super(null, root, 0
            , (CardView) bindings[2]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // cardView and imageView are read from the base fields, which the super call has just
        // filled.
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
