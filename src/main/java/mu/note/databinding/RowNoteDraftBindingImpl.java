/*
 * Binds a Note to a draft row with two text views: the note's title and its list status, both
 * computed with the root view's context. setNote and invalidateAll record dirty bits and request a
 * rebind. executeBindings reads and clears the bits under the lock, computes both strings once and
 * then writes them to the views.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;
import mu.note.model.note.Note;

import androidx.databinding.ViewDataBinding;

import mu.note.BR;
import mu.note.R;

public class RowNoteDraftBindingImpl extends RowNoteDraftBinding {

    // views
    private final android.widget.TextView mboundView1;
    /**
     * Neither text view has an id, so both are kept privately and filled only from the note.
     */
    private final android.widget.TextView mboundView2;

    public RowNoteDraftBindingImpl(View root) {
        // Three slots: the root FrameLayout at 0, then the title and status views at 1 and 2.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private RowNoteDraftBindingImpl(View root, Object[] bindings) {
        super(null, root, 0);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the note variable is accepted; any other id returns false, telling the caller it
        // was not applied.
        if (BR.note == variableId) {
            setNote((Note) variable);
            return true;
        }
        return false;
    }

    public void setNote(Note note) {
        this.mNote = note;
        synchronized(this) {
            // Bit 0x1 marks a new note. ORing keeps a pending 0x2 from invalidateAll, giving 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.note);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stands for a full rebind, which the 0x3 mask in executeBindings also
            // accepts.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Note note = mNote;
        String noteName = null;
        CharSequence noteListStatus = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null note leaves both strings null, so both text views are cleared.
                if (note != null) {
                    // read note.title(context): a talk note's text
                    noteName = note.title(getRoot().getContext());
                    // read note.noteListStatus(context)
                    noteListStatus = note.noteListStatus(getRoot().getContext());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, noteName);
            // The status is passed as a CharSequence, so any styling in what noteListStatus
            // returns reaches the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, noteListStatus);
        }
    }

    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
