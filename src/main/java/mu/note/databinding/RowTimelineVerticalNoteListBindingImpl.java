/*
 * Implements the list row binding. setSection stores a section and sets every dirty bit, and
 * executeBindings writes the section's name, resolved with the root view's context, and its
 * description into two text views. dirtyFlags, guarded by synchronized(this), is shared by the
 * setter, invalidateAll and the pass; any bit under mask 0x3 rebinds both texts. The menu button
 * and the recycler view are only located and are never bound.
 */
package mu.note.databinding;

import mu.note.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.R;
import mu.note.model.timeline.AllTimelineContentSection;

public class RowTimelineVerticalNoteListBindingImpl extends RowTimelineVerticalNoteListBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.menu, 3);
        viewIdMap.put(R.id.recycler_view, 4);
    }
    // bit set of pending changes
    public long dirtyFlags = -1L;

    public RowTimelineVerticalNoteListBindingImpl(View view) {
        // The 5 slots hold tagged views 0 to 2 plus the menu and recycler view, mapped by id to
        // slots 3 and 4.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewIdMap));
    }
    private RowTimelineVerticalNoteListBindingImpl(View view, Object[] bindings) {
        super(null,view, (AppCompatTextView) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[4]
            , (AppCompatTextView) bindings[1]
            );
        // Clears the tags mapBindings used on the tagged views; the menu and recycler view were
        // found by id and keep theirs.
        this.descriptionText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.sectionNameText.setTag(null);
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
        return false;
    }
    public void setSection(AllTimelineContentSection section) {
        this.mSection = section;
        synchronized(this) {
            // Assigns -1L, every bit, instead of ORing a single bit; executeBindings tests only
            // the mask 0x3, so the effect is the same as setting 0x1.
            dirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.section);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 lies inside the 0x3 mask, so a full invalidation rebinds both texts even
                // when the section is unchanged.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the flags under the lock, so a setSection during the pass schedules
        // another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null section leaves both strings null, and both labels are then given null text.
        AllTimelineContentSection sectionViewModel = mSection;
        String sectionViewModelSectionName = null;
        String sectionViewModelDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (sectionViewModel != null) {
                    // read section.sectionName(context)
                    sectionViewModelSectionName = sectionViewModel.sectionName(getRoot().getContext());
                    // read section.description
                    sectionViewModelDescription = sectionViewModel.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, sectionViewModelDescription);
            TextViewBindingAdapter.setText(this.sectionNameText, sectionViewModelSectionName);
        }
    }
}
