/*
 * Wires the photo detail layout: mapBindings locates the root, the toolbar include and the tab and
 * pager views, and the class keeps a two-bit dirty state. It binds no values of its own. A rebind
 * therefore only clears the bits and runs the toolbar include's bindings.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import mu.note.R;

public class ActivityPhotoDetailBindingImpl extends ActivityPhotoDetailBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0, new String[] {"include_toolbar"},
                new int[] {1},
                new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // R.id.tab fills slot 2 and R.id.page fills slot 3, which the constructor casts to
        // tabLayout and pager.
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.page, 3);
    }
    public long mDirtyFlags = -1;
    public ActivityPhotoDetailBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoDetailBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (IncludeToolbarBinding) bindings[1]
            , (ViewPager2) bindings[3]
            , (TabLayout) bindings[2]
        );
        if (this.includeToolbar != null) {
            this.setContainedBinding(includeToolbar);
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
                // 0x2 is the full-rebind bit. The toolbar's 0x1 comes from onChangeIncludeToolbar
                // when fieldId is 0.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Neither bit selects any work here. The bits only keep hasPendingBindings true until this
        // pass clears them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }
    /* dirty flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): full rebind
    */
}
