/*
 * Builds the DialogUserPopupBinding for a NestedScrollView root by collecting 21 views with
 * mapBindings and handing them to the parent constructor. No variables or observable fields exist,
 * so setVariable and onFieldChange always return false and executeBindings only clears the dirty
 * flags. invalidateAll and hasPendingBindings still track a pending pass so the library can
 * schedule and flush it.
 */
package mu.note.databinding;

import android.view.View;
import androidx.core.widget.NestedScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;


import mu.note.R;

public class DialogUserPopupBindingImpl extends DialogUserPopupBinding {


    public DialogUserPopupBindingImpl(View root) {
        // 21 slots, one per view field; slot 0 is the scroll view, which is also the root.
        this(root, ViewDataBinding.mapBindings(null, root, 21, null, null));
    }

    private DialogUserPopupBindingImpl(View root, Object[] bindings) {
        // Slots are not in field order: nameText takes slot 2, iconImage slot 1 and scrollView
        // slot 0. Each cast must keep its slot when arguments move, or a view of the same type
        // would land in the wrong field.
        super(null, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[6]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[18]
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[15]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[20]
            , (LinearLayout) bindings[19]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[13]
            , (AppCompatButton) bindings[5]
            , (ImageView) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (NestedScrollView) bindings[0]);
        ((NestedScrollView) bindings[0]).setTag(null);
        // Clears each collected view's tag now that mapBindings has read it.
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        this.headerLayout.setTag(null);
        this.countText.setTag(null);
        this.firstBadgeImage.setTag(null);
        this.firstItemLayout.setTag(null);
        this.secondBadgeImage.setTag(null);
        this.secondItemLayout.setTag(null);
        this.thirdBadgeImage.setTag(null);
        this.thirdItemLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.fourthBadgeImage.setTag(null);
        this.fourthItemLayout.setTag(null);
        this.fifthBadgeImage.setTag(null);
        this.fifthItemLayout.setTag(null);
        this.actionButton.setTag(null);
        this.menuImage.setTag(null);
        this.footerLayout.setTag(null);
        // Stored on the root so a later binding lookup from that view returns this object.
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
