/*
 * Finds the views of the date-filter bottom sheet and registers this binding on its root view.
 * There is no data to bind, so each binding pass only clears the dirty flag. sViewsWithIds tells
 * mapBindings which view ids to collect, and the constructor keeps only the RadioGroup.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import mu.note.R;

@SuppressWarnings({"unchecked","deprecation"})
public class FragmentOwnNoteListDateFilterBottomSheetBindingImpl extends FragmentOwnNoteListDateFilterBottomSheetBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // filter_title goes to slot 1 and filter_group to slot 2, and slot 0 is the root, which
        // gives the 3 slots passed to mapBindings. Slot 1 is found but not stored in a field.
        sViewsWithIds.put(R.id.filter_title, 1);
        sViewsWithIds.put(R.id.filter_group, 2);
    }

    public FragmentOwnNoteListDateFilterBottomSheetBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private FragmentOwnNoteListDateFilterBottomSheetBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (RadioGroup) bindings[2]
            );
        RelativeLayout mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit, and it just marks that a pass is due.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is ever registered, so no field change can lead to a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
