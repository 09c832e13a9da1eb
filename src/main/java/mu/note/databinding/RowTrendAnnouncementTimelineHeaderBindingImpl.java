/*
 * Implements the trend announcement header, which binds no value of its own: each pass clears its
 * flags and runs the included child's bindings. The child is created through includedLayouts and
 * registered as a contained binding. hasPendingBindings and invalidateAll both consult the child,
 * so pending work and invalidation flow from this row down to the announcement.
 */
package mu.note.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import mu.note.R;

public class RowTrendAnnouncementTimelineHeaderBindingImpl extends RowTrendAnnouncementTimelineHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        // The root LinearLayoutCompat in slot 0 hosts include_trend_announcement, whose binding
        // fills slot 1 of a 2-slot array; no viewIdMap is passed because these are the only views
        // located.
        includedLayouts.setIncludes(0,
            new String[]{"include_trend_announcement"},
            new int[]{1},
            new int[]{R.layout.include_trend_announcement});
    }
    // bit set of pending changes
    public long dirtyFlags = -1L;

    public RowTrendAnnouncementTimelineHeaderBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 2, includedLayouts, null));
    }
    private RowTrendAnnouncementTimelineHeaderBindingImpl(View view, Object[] bindings) {
        super(null,view, (IncludeTrendAnnouncementBinding) bindings[1]);
        ViewDataBinding containedBinding = this.trendAnnouncement;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (trendAnnouncement.hasPendingBindings()) {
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
        synchronized (this) {
                // Bit 0x2 only makes hasPendingBindings report work so that a pass runs;
                // executeBindings tests no bit.
                dirtyFlags = 2L;
        }
        trendAnnouncement.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTrendAnnouncement((IncludeTrendAnnouncementBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTrendAnnouncement(IncludeTrendAnnouncementBinding trendAnnouncement, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 likewise only marks work as pending; the pass discards it and
                    // delegates to the child.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // With no variables to read, the flags are just zeroed under the lock instead of being
        // copied first.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // run the included layout's pending bindings
        executeBindingsOn(trendAnnouncement);
    }
}
