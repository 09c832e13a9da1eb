/*
 * Concrete binding for the notification settings screen, whose only bound content is the included
 * toolbar. The tab and page views are mapped by id but never touched afterwards. A change reported
 * for the toolbar sets a dirty bit, and every pass clears the flags and rebinds the toolbar.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import mu.note.R;

public class ActivityNotificationSettingBindingImpl extends ActivityNotificationSettingBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIndexMap;

    static {
        // Four slots: 0 is the root, 1 is the toolbar include, and 2 and 3 are the tab and page
        // views from viewIndexMap.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.tab, 2);
        viewIndexMap.put(R.id.page, 3);
    }

    // Pending-change bits: 0x1 for the toolbar, 0x2 for a full rebind
    public long dirtyFlags = -1L;

    public ActivityNotificationSettingBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, includedLayouts, viewIndexMap));
    }

    // Views are mapped once and the bound ones are handed to the base binding
    private ActivityNotificationSettingBindingImpl(View root, Object[] bindings) {
        super(null, root,
                (IncludeToolbarBinding) bindings[1]);
        IncludeToolbarBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding != null) {
            // Links the toolbar binding to this one as its container.
            setContainedBinding(toolbarBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view in this layout depends on the flags, so they are cleared without being read.
            dirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work while the toolbar still has bindings to run.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2, the full-rebind bit, and passes the invalidation down to the toolbar
            // before scheduling a pass.
            dirtyFlags = 2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        // Only field id 0, the toolbar, is handled, and only when i is 0; anything else returns
        // false and leaves the flags as they were.
        if (localFieldId != 0) {
            return false;
        }
        IncludeToolbarBinding includeToolbarBinding = (IncludeToolbarBinding) obj;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }
}
