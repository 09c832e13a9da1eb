/*
 * Binds the header row. It maps the root, the TextInputLayout and the edit text, then tags the
 * root and invalidates. The one bound effect is a title counter limit of 255, applied in
 * executeBindings whenever bit 0x1 was dirty. No variables or observable fields are handled.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mu.note.R;

public class RowImageNoteEditorHeaderBindingImpl extends RowImageNoteEditorHeaderBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Only the edit text is found by id, in slot 2. Slots 0 and 1, the root layout and the
        // TextInputLayout, are filled by mapBindings otherwise.
        sViewsWithIds.put(R.id.title_input_edit, 2);
    }

    public RowImageNoteEditorHeaderBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private RowImageNoteEditorHeaderBindingImpl(View root, Object[] bindings) {
        super(null, root, (TextInputLayout) bindings[1], (TextInputEditText) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // invalidateAll sets bit 0x1, so the 255 limit is applied on the first pass and after
        // every later invalidateAll.
        if ((dirtyFlags & 1L) != 0L) {
            this.titleLayout.setCounterMaxLength(255);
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
            // Setting 1 marks the counter limit as needing a write.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
