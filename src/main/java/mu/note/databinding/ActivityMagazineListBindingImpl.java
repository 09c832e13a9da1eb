/*
 * Concrete binding for the magazine list layout, whose only bound logic sits in the included
 * toolbar-with-pager layout. It locates the views and makes the included binding its child.
 * Invalidation, pending-binding checks and the lifecycle owner are all forwarded to that child.
 * Its own flags only record that a pass is due: executeBindings clears them and runs the child's
 * pending bindings.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import mu.note.R;

public class ActivityMagazineListBindingImpl extends ActivityMagazineListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots. Slot 0, the root, holds one include of
        // include_toolbar_with_view_pager, and that include's binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0, new String[] {"include_toolbar_with_view_pager"}, new int[] {1}, new int[] {R.layout.include_toolbar_with_view_pager}
        );
        // The tab and pager views are found by id and placed in slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.page, 3);
    }

    public long mDirtyFlags = -1L;

    public ActivityMagazineListBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMagazineListBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (IncludeToolbarWithViewPagerBinding) bindings[1]
            , (ViewPager2) bindings[3]
            , (TabLayout) bindings[2]
        );
        // the included toolbar binding reports its changes to this binding
        ViewDataBinding included = toolbarWithPagerBinding;
        if (included != null) {
            // Ties the child to this parent, so a rebind the child requests is routed through this
            // binding.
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
                // Bit 1 marks a full refresh. The child is invalidated as well, so its views are
                // rebound in the same pass.
                mDirtyFlags = 0x2L;
        }
        toolbarWithPagerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because this binding runs the child's
        // pass.
        if (toolbarWithPagerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that LiveData in the included layout is observed with the same
        // lifecycle.
        toolbarWithPagerBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarWithPagerBinding((IncludeToolbarWithViewPagerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A report from the child with fieldId 0 sets bit 0 and asks for a rebind. Any other id
     * returns false.
     */
    private boolean onChangeToolbarWithPagerBinding(IncludeToolbarWithViewPagerBinding ToolbarWithPagerBinding, int fieldId) {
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
        // The bits are cleared without being inspected, because the only work is running the
        // child's pending bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarWithPagerBinding);
    }
}
