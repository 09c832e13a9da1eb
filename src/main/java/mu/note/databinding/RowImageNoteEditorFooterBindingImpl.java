/*
 * Connects the footer row layout to its binding. The constructor maps three views, hands the
 * button to the superclass field, tags the root, and invalidates. The row has no variables, so
 * executeBindings only clears the dirty flags and writes nothing to any view.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mu.note.R;

public class RowImageNoteEditorFooterBindingImpl extends RowImageNoteEditorFooterBinding {
    /**
     * Ids purchase_caution and picture_additional_button fill array slots 1 and 2. Slot 0 is the
     * root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.purchase_caution, 1);
        sViewsWithIds.put(R.id.picture_additional_button, 2);
    }

    public RowImageNoteEditorFooterBindingImpl(View root) {
        // Three slots: root, caution text and button.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private RowImageNoteEditorFooterBindingImpl(View root, Object[] bindings) {
        // The bindingComponent argument goes last and is null here.
        super(root, (AppCompatButton) bindings[2], null);
        TextView purchaseCaution = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works here, since executeBindings never tests individual bits.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
