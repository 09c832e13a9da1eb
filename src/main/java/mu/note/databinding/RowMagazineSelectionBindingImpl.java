/*
 * Binds a Magazine to a selection row with a cover image, title, note count, check icon and two
 * buttons. setMagazine stores the magazine, marks the flags dirty and requests a rebind.
 * executeBindings then copies the flags and clears them under the lock. When bit 0x1 is set, it
 * writes the name and note count and switches the icon and buttons by selection state.
 */
package mu.note.databinding;

import mu.note.BR;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import mu.note.model.magazine.Magazine;
import android.widget.FrameLayout;


import mu.note.R;

public class RowMagazineSelectionBindingImpl extends RowMagazineSelectionBinding {

    public RowMagazineSelectionBindingImpl(View root) {
        // Seven slots: the root FrameLayout at index 0 and the six row views at indexes 1 to 6, in
        // the order the superclass constructor takes them.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, null));
    }

    private RowMagazineSelectionBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (AppCompatButton) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (AppCompatButton) bindings[6]);
        this.firstButton.setTag(null);
        this.coverImage.setTag(null);
        this.titleView.setTag(null);
        this.noteCountView.setTag(null);
        this.checkIcon.setTag(null);
        this.secondButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setMagazine(Magazine magazine) {
        this.mMagazine = magazine;
        synchronized(this) {
            // Sets every bit, including 0x1, so the next executeBindings rewrites all the views.
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.magazine);
        super.requestRebind();
    }

    /**
     * Accepts no variable id, so the magazine can be supplied only by calling setMagazine
     * directly.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        Magazine magazine = this.mMagazine;
        if ((dirtyFlags & 0x1L) != 0) {
            // A null magazine or a null isSelected both count as unselected, because only
            // Boolean.TRUE matches.
            boolean selected = magazine != null && Boolean.TRUE.equals(magazine.isSelected());
            this.titleView.setText(magazine != null ? magazine.getName() : null);
            // Formats the count through the magazine_note_count_format resource. With no magazine
            // or a null count, the text is cleared.
            this.noteCountView.setText(magazine != null && magazine.getNoteCount() != null
                ? this.noteCountView.getResources().getString(R.string.magazine_note_count_format, magazine.getNoteCount()) : null);
            // Selected shows the check icon and the second button and hides the first; unselected
            // is the reverse. Either way exactly one button is visible.
            this.checkIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
            this.firstButton.setVisibility(selected ? View.GONE : View.VISIBLE);
            this.secondButton.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
