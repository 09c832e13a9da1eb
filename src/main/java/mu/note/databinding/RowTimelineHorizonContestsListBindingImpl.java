/*
 * Shows a timeline section's description as the title of a horizontal contest list row. setSection
 * stores the section and marks all dirty bits, and requestRebind schedules executeBindings, which
 * reads getDescription() and sets it on the title field's view. That text is the only thing bound;
 * the moreContentAll label and the recycler view are held as references only.
 */
package mu.note.databinding;

import mu.note.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.R;
import mu.note.model.timeline.AllTimelineContentSection;

public class RowTimelineHorizonContestsListBindingImpl extends RowTimelineHorizonContestsListBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are found by these ids; slots 0 and 1 come from the layout's binding tags.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.more_content_all, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    public RowTimelineHorizonContestsListBindingImpl(View root) {
        // mapBindings needs 5 slots, one more than the highest index, which is 4.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private RowTimelineHorizonContestsListBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (RecyclerView) bindings[4]
            );
        AppCompatTextView titleView = (AppCompatTextView) bindings[2];
        // Only the title field from slot 1, the view written in executeBindings, and the root have
        // their tags cleared.
        this.title.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // 0x2 is inside the 0x3 mask, so if no section has been set, the first pass sets the title
        // text to null.
        invalidateAll();
    }

    public void setSection(AllTimelineContentSection section) {
        this.mSection = section;
        synchronized(this) {
            // -1L marks every bit, so the 0x3 check always passes.
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.section);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so a section passed by variable id is not stored.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one lock lets a setSection call made during binding
        // trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String sectionDescription = null;
        AllTimelineContentSection section = mSection;

        if ((dirtyFlags & 0x3L) != 0) {
            if (section != null) {
                // A null section leaves the description null, which empties the title.
                sectionDescription = section.getDescription();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, sectionDescription);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
