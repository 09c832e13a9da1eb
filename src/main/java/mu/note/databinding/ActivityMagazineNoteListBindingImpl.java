/*
 * Concrete binding for the magazine note list layout, which delegates all bound work to its
 * included toolbar. It locates the views and makes the toolbar binding its child. Invalidation and
 * pending-binding checks are forwarded to the child. executeBindings clears this binding's flags
 * and runs the child's pending bindings.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import mu.note.R;

public class ActivityMagazineNoteListBindingImpl extends ActivityMagazineNoteListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root in 0, the binding of include_toolbar in 1, and magazine_content,
        // found by id, in 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
            0, new String[] {"include_toolbar"}, new int[] {1}, new int[] {R.layout.include_toolbar}
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magazine_content, 2);
    }

    public long mDirtyFlags = -1L;

    public ActivityMagazineNoteListBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityMagazineNoteListBindingImpl(View root, Object[] bindings) {
        // The arguments follow the base constructor's order of root first, then the binding
        // component.
        super(root, null
            , (IncludeToolbarBinding) bindings[1]
        );
        // the included toolbar binding reports its changes to this binding
        ViewDataBinding included = toolbarBinding;
        if (included != null) {
            // Ties the toolbar binding to this parent, so the child's rebind requests are routed
            // through this binding.
            setContainedBinding(included);
        }
        ((LinearLayout) bindings[0]).setTag(null);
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
                // Bit 1 marks a full refresh, and the toolbar is invalidated with it.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A report from the toolbar with fieldId 0 sets bit 0. Any other id returns false.
     */
    private boolean onChangeToolbarBinding(IncludeToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        // Nothing of this binding's own is bound. Clearing the flags and running the toolbar's
        // pending bindings is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
}
