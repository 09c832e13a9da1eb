/*
 * Binds a layout of an included toolbar, a TabLayout and a ViewPager2 that carries no binding
 * expressions, so executeBindings just clears dirtyFlags and runs the toolbar's bindings. Bit 0x1
 * marks a toolbar change and 0x2 a full rebind, and hasPendingBindings reports either bit or
 * pending toolbar work.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import mu.note.R;

public class ActivitySalesConfirmationBindingImpl extends ActivitySalesConfirmationBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(4);
        // Slot 0 is the root and the toolbar include is slot 1, while the TabLayout and ViewPager2
        // are found by id into slots 2 and 3.
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {1}, new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.page, 3);
    }
    
    public long dirtyFlags = -1;

    public ActivitySalesConfirmationBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySalesConfirmationBindingImpl(View view, Object[] bindings) {
        // Slot 3 precedes slot 2 because the base constructor takes the pager before the tabs.
        super(null, view, (IncludeToolbarBinding) bindings[1], (ViewPager2) bindings[3], (TabLayout) bindings[2]);
        ViewDataBinding binding = toolbar;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
            }
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
        if (toolbar.hasPendingBindings()) { 
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The constructor's call overwrites the initial -1 with this full-rebind bit.
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((IncludeToolbarBinding) obj, fieldId);
            default: 
                return false;
        }
    }
    private boolean onChangeToolbar(IncludeToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 marks the toolbar dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
}
