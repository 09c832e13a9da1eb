/*
 * Locates the theme image, label and nested RecyclerView by id, passes them to
 * RowContestThemeListBinding, and tags the root view with this binding. No data is bound here, so
 * executeBindings only resets the dirty flag, and the list's content is left to whoever holds
 * themeList.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.R;

public class RowContestThemeListBindingImpl extends RowContestThemeListBinding {
    /**
     * Slot numbers for mapBindings: theme_image 1, theme_label 2, theme_list 3, read back in that
     * order by the private constructor; slot 0 holds the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.theme_image, 1);
        sViewsWithIds.put(R.id.theme_label, 2);
        sViewsWithIds.put(R.id.theme_list, 3);
    }

    public long mDirtyFlags = -1L;

    public RowContestThemeListBindingImpl(View root) {
        // Four slots: the root plus the three ids above.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private RowContestThemeListBindingImpl(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules a first pass, which only sets the flag back to 0 so hasPendingBindings reports
        // false.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int localBinding) {
        return false;
    }
}
