/*
 * Binds no data. Construction resolves the contest row's views by id, and each binding pass only
 * clears the dirty flags. Of the nine mapped ids, seven views become fields through the base
 * constructor, and two, the count area and the image hash tag area, are cast to ConstraintLayout
 * as locals, which still checks their types.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class RowTimelineHorizonContestsBindingImpl extends RowTimelineHorizonContestsBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each child here is found by its id, filling slots 1 to 9; slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds.put(mu.note.R.id.image_hash_tag_area, 1);
        sViewsWithIds.put(mu.note.R.id.hash_tag_area, 2);
        sViewsWithIds.put(mu.note.R.id.hash_tag, 3);
        sViewsWithIds.put(mu.note.R.id.hash_tag_name, 4);
        sViewsWithIds.put(mu.note.R.id.image_area, 5);
        sViewsWithIds.put(mu.note.R.id.image, 6);
        sViewsWithIds.put(mu.note.R.id.count_area, 7);
        sViewsWithIds.put(mu.note.R.id.count, 8);
        sViewsWithIds.put(mu.note.R.id.dead_line, 9);
    }

    public RowTimelineHorizonContestsBindingImpl(View root) {
        // The count of 10 must exceed the highest index in sViewsWithIds, which is 9.
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }
    private RowTimelineHorizonContestsBindingImpl(View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not the slot order: count is slot 8,
        // deadline slot 9, hash tag slot 3, its area slot 2, the name slot 4, the image slot 6 and
        // the card slot 5.
        super(null, root
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[6]
            , (CardView) bindings[5]
            );
        ConstraintLayout countArea = (ConstraintLayout) bindings[7];
        ConstraintLayout imageHashTagArea = (ConstraintLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(mu.note.R.id.dataBinding, this);
        // invalidateAll raises 0x1, so hasPendingBindings reports true until the first
        // executeBindings clears it.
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
            // Nothing is bound, so the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
