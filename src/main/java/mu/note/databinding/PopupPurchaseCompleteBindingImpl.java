package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import mu.note.model.creator.User;
import android.widget.FrameLayout;


import mu.note.R;

public class PopupPurchaseCompleteBindingImpl extends PopupPurchaseCompleteBinding {

    public PopupPurchaseCompleteBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, null));
    }

    private PopupPurchaseCompleteBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (ImageView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (ImageView) bindings[5]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.iconImage.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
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
