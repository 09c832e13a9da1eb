/*
 * Concrete binding for the horizontal note-list row. It finds the four child views by id, tags the
 * root with itself, and on each rebind copies the section's description into the description text.
 * The section field lives in the superclass, whose setter calls invalidateAll here. That sets the
 * single dirty bit and requests a rebind, and executeBindings clears the bits under the lock
 * before reading the section.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;


import mu.note.R;

public class RowTimelineHorizonNoteListBindingImpl extends RowTimelineHorizonNoteListBinding {

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Ids map to slots 1 to 4 in the order the superclass constructor takes its views; slot 0
        // is the root FrameLayout, hence the array size 5 passed to mapBindings.
        sViewsWithIds.put(R.id.description_text, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.more_content_all, 3);
        sViewsWithIds.put(R.id.no_interest_button, 4);
    }

    public RowTimelineHorizonNoteListBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private RowTimelineHorizonNoteListBindingImpl(View root, Object[] bindings) {
        super(null, root, 0, (android.widget.TextView) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[4]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused; the section reaches this binding only through setSection.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the section once so the null check and the getter call use the same object.
        mu.note.model.timeline.AllTimelineContentSection section = this.section;
        java.lang.String sectionDescription = null;
        if ((dirtyFlags & 0x1L) != 0) {
            if (section != null) {
                // read section.description
                sectionDescription = section.getDescription();
            }
            // A null section yields a null description, which clears the text instead of keeping
            // the previous description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, sectionDescription);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
