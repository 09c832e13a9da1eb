/*
 * Binds the recommended-creator list row layout. The constructor collects the root
 * ConstraintLayout and the header, title, close and recycler views from the inflated tree,
 * registers itself on the root view and marks itself dirty. It binds no variable and observes
 * nothing, so executeBindings only clears the dirty flag and the views keep whatever the layout or
 * outside code gives them.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.R;

public class RowRecommendCreatorListTimelineBindingImpl extends RowRecommendCreatorListTimelineBinding {

    /**
     * Maps layout view ids to slots in the bindings array; slot 0 holds the root layout, so the
     * mapped slots start at 1.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    public RowRecommendCreatorListTimelineBindingImpl(View root) {
        // Five slots: 0 for the root plus the four ids mapped above.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private RowRecommendCreatorListTimelineBindingImpl(View root, Object[] bindings) {
        super(null, root, 0);
        // the other bound views are only type-checked
        ImageView close = (ImageView) bindings[3];
        LinearLayout header = (LinearLayout) bindings[1];
        RecyclerView recyclerView = (RecyclerView) bindings[4];
        TextView title = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Sets the single bit 0x1, which keeps hasPendingBindings true until executeBindings runs.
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
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
