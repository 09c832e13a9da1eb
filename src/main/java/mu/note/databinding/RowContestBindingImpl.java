/*
 * Maps a contest row's eight named views into the fields of RowContestBinding by id and keeps a
 * dirty-flag word, but binds no values. setVariable rejects every variable and executeBindings
 * only clears the flags. Construction maps the tree, clears the root tag, registers itself on the
 * root and requests a first rebind.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;


import mu.note.R;

public class RowContestBindingImpl extends RowContestBinding {

    /**
     * Maps each view id to its slot in the array built by mapBindings; slots start at 1 because
     * slot 0 holds the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.banner_image_view, 2);
        sViewsWithIds.put(R.id.name_view, 3);
        sViewsWithIds.put(R.id.sponsor_button, 4);
        sViewsWithIds.put(R.id.message_view, 5);
        sViewsWithIds.put(R.id.count_view, 6);
        sViewsWithIds.put(R.id.close_date_view, 7);
        sViewsWithIds.put(R.id.note_button, 8);
    }

    public RowContestBindingImpl(View root) {
        // Nine slots: the eight ids in slots 1 to 8 plus the root in slot 0.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private RowContestBindingImpl(View root, Object[] bindings) {
        super(null, root, 0, (com.google.android.material.card.MaterialCardView) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil find it from the root
        // view later.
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

    /**
     * The all-ones start value is overwritten when the constructor calls invalidateAll. That
     * leaves 1 until executeBindings clears it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
