/*
 * Binds the QR code screen, which has a toolbar include and an image but no variables. setVariable
 * rejects every id, and executeBindings only clears the flags and runs the toolbar's bindings. A
 * toolbar change sets 0x1, which keeps hasPendingBindings true until the next pass clears it.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mu.note.R;

public class ActivityCreatorQrcodeBindingImpl extends ActivityCreatorQrcodeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The root ConstraintLayout in slot 0 holds the toolbar include in slot 1; the qr_code
        // view goes to slot 2 and is cast to ImageView in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[] {"include_toolbar"},
                new int[] {1},
                new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qr_code, 2);
    }

    public long mDirtyFlags = -1L;

    public ActivityCreatorQrcodeBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityCreatorQrcodeBindingImpl(View root, Object[] bindings) {
        super(
                null,
                root,
                (IncludeToolbarBinding) bindings[1],
                (ImageView) bindings[2]);
        if (includeToolbar != null) { setContainedBinding(includeToolbar); }
        ((ConstraintLayout) bindings[0]).setTag(null);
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
                // 0x2 feeds no data mask; it only keeps hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(IncludeToolbarBinding IncludeToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // No bit is read, so every pending state leads to the same work: clear the flags, then run
        // the toolbar.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }

}
