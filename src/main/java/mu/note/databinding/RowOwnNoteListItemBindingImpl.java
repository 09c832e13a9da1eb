/*
 * Binding for the own-note list row. It maps five views: ids locate the header image and settings
 * icon, while tags locate the two text views the binding writes. executeBindings reads the note
 * once per pass and sets the title on one text view and the list status on the status label, using
 * the root's context.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;


import mu.note.R;

public class RowOwnNoteListItemBindingImpl extends RowOwnNoteListItemBinding {

    /**
     * Views that carry an id but no bound value are looked up by id: slot 1 is the header image
     * and slot 3 is the settings icon.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.row_own_note_list_item_header_image, 1);
        sViewsWithIds.put(R.id.row_own_note_list_item_settings, 3);
    }

    // views
    private final android.widget.TextView mboundView4;

    public RowOwnNoteListItemBindingImpl(View root) {
        // 5 covers slots 0 to 4; the untagged slots are filled through sViewsWithIds, the tagged
        // ones by tag.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private RowOwnNoteListItemBindingImpl(View root, Object[] bindings) {
        // Slot 2 is the status label; the root FrameLayout at slot 0 and the title text at slot 4
        // are not passed to the parent.
        super(null, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
        // The title text view is kept privately because only executeBindings writes to it.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rowOwnNoteListItemStatusLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so the note reaches this binding only through setNote.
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
        // The flags are copied and zeroed under the lock, and the rest runs outside it. A note set
        // during the pass raises the flag again and causes another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mu.note.model.note.Note note = this.note;
        String noteName = null;
        CharSequence noteListStatus = null;

        // Bit 0x1 is set by every invalidation. The initial all-ones value also passes this test,
        // since all-ones & 0x1 is 1.
        if ((dirtyFlags & 0x1L) != 0) {

                // With a null note, both strings stay null and both text views are cleared.
                if (note != null) {
                    // read note.title(context): a talk note's text
                    noteName = note.title(getRoot().getContext());
                    // read note.noteListStatus(context): status and date
                    noteListStatus = note.noteListStatus(getRoot().getContext());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, noteName);
            // TextViewBindingAdapter.setText leaves a view alone when its text is unchanged, so
            // rebinding the same note does not reset either label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowOwnNoteListItemStatusLabel, noteListStatus);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
