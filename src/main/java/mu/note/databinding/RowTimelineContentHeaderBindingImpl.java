/*
 * Drives a timeline header row whose only bound value is a visibility flag and which nests an
 * included trend announcement binding. setVisible stores the flag and raises bit 0x2.
 * executeBindings converts the flag with VisibilityUtil.visibleOrGone, applies the result to
 * headerLayout, and then always runs the included binding's pending work. Invalidation and pending
 * checks are passed down to the included binding, and its change notices come back through
 * onFieldChange with local field id 0, where they raise bit 0x1.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.R;
import mu.note.util.VisibilityUtil;

public class RowTimelineContentHeaderBindingImpl extends RowTimelineContentHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(4) matches the 4 binding slots. The entry says that view slot 1,
        // headerLayout, contains the include_trend_announcement layout, whose binding goes in slot
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[] {"include_trend_announcement"}, new int[] {2}, new int[] {R.layout.include_trend_announcement});
        sViewsWithIds = new SparseIntArray();
        // The recycler view is found by its id and placed in slot 3.
        sViewsWithIds.put(R.id.contents_update_recycler_view, 3);
    }

    public RowTimelineContentHeaderBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, sIncludes, sViewsWithIds));
    }
    private RowTimelineContentHeaderBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (RecyclerView) bindings[3]
            , (IncludeTrendAnnouncementBinding) bindings[2]
            , (LinearLayoutCompat) bindings[1]
            );
        // link the included layout back to this binding
        ViewDataBinding containedBinding = this.trendAnnouncement;
        if (containedBinding != null) {
            // setContainedBinding makes this binding the container of the included one, so a
            // rebind that the included binding requests is routed through this binding.
            setContainedBinding(containedBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.headerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets 0x4 and invalidates the included binding, so the first pass applies visibility with
        // mVisible null, which safeUnbox turns into false.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags; invalidating it here makes the
        // executeBindingsOn call in executeBindings redo its views as well.
        trendAnnouncement.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work also counts, because executeBindings runs it.
        if (trendAnnouncement.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // Or-ing in the bit keeps 0x1 or 0x4 if either is already raised, unlike the plain
            // assignments in the type-ahead setters.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChangeTrendAnnouncement((IncludeTrendAnnouncementBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChangeTrendAnnouncement(IncludeTrendAnnouncementBinding TrendAnnouncement, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for a change of the whole included binding
            case 0: {
                synchronized(this) {
                        // 0x1 lies outside the 0x6 mask in executeBindings, so this change alone
                        // leaves headerLayout untouched and only the executeBindingsOn call reacts
                        // to it; returning true asks the base class for a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean visible = mVisible;
        int visibleViewVISIBLEViewGONE = 0;

        // For example, flags 0x2 from setVisible give 0x2 & 0x6 = 2, so visibility is recomputed,
        // while flags 0x1 give 0 and skip this step.
        if ((dirtyFlags & 0x6L) != 0) {
                // safeUnbox turns a null Boolean into false before visibleOrGone sees it.
                visibleViewVISIBLEViewGONE = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(visible));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.headerLayout.setVisibility(visibleViewVISIBLEViewGONE);
        }
        // Runs on every pass, whatever the flags, so pending work in the included binding is
        // flushed together with this binding's own work.
        executeBindingsOn(trendAnnouncement);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
