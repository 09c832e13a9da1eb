/*
 * Binding for the announcement timeline header. It maps five tagged views from the inflated layout
 * into the parent's fields, clears their tags and stores itself on the root. A single dirty bit
 * then marks a pending rebind, and executeBindings clears it without changing any view.
 */
package mu.note.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.ViewDataBinding;


import mu.note.R;

public class RowOsSupportAnnouncementTimelineHeaderBindingImpl extends RowOsSupportAnnouncementTimelineHeaderBinding {


    public RowOsSupportAnnouncementTimelineHeaderBindingImpl(View root) {
        // The array has 5 slots, indexes 0 to 4, one for each tagged view in the layout.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, null));
    }

    private RowOsSupportAnnouncementTimelineHeaderBindingImpl(View root, Object[] bindings) {
        // Index map: 0 container, 1 title, 2 message, 3 action button, 4 image. For example,
        // bindings[2] becomes messageText, and the container is also the root.
        super(null, root, 0
            , (ImageView) bindings[4]
            , (AppCompatButton) bindings[3]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The container's tag is cleared on the cast above, and these four lines clear the rest,
        // so no view keeps its lookup tag.
        this.imageView.setTag(null);
        this.actionButton.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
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

    /**
     * With nothing bound, a rebind only resets the flags; the views keep whatever the caller set
     * on them.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
