/*
 * Binds the notification root layout, which has no variables or observed data. Construction looks
 * up the root LinearLayout, the TabLayout and the ViewPager2, and each binding pass only clears
 * the dirty flags.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import mu.note.R;

public class FragmentNotificationRootBindingImpl extends FragmentNotificationRootBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These ids fix the constructor casts: slot 1 is the TabLayout and slot 2 the pager, with
        // slot 0 the root.
        viewIdMap.put(R.id.tab, 1);
        viewIdMap.put(R.id.page, 2);
    }

    public long dirtyFlags = -1L;

    public FragmentNotificationRootBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdMap));
    }

    private FragmentNotificationRootBindingImpl(View root, Object[] bindings) {
        super(null, root, (ViewPager2) bindings[2], (TabLayout) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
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
            // A single marker bit keeps hasPendingBindings true until executeBindings clears it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change report is refused.
        return false;
    }

}
