/*
 * Binds a Note to a horizontal timeline row with twenty child views. setNote stores the note and
 * raises one dirty bit, invalidateAll raises another, and executeBindings writes the note's name
 * into the title text and its user's nickname into the primary text whenever either bit is set.
 * The other child views are only located and untagged here. The flag word is read and written only
 * under the instance lock.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import mu.note.model.note.Note;
import android.widget.FrameLayout;

import mu.note.BR;
import mu.note.R;

public class RowTimelineHorizonNoteBindingImpl extends RowTimelineHorizonNoteBinding {

    public RowTimelineHorizonNoteBindingImpl(View root) {
        // The bindings array has 21 slots: index 0 is the root FrameLayout and indexes 1 to 20 are
        // the child views handed to the superclass in that order.
        this(root, ViewDataBinding.mapBindings(null, root, 21, null, null));
    }

    private RowTimelineHorizonNoteBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (CardView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (CardView) bindings[16]
            , (ImageView) bindings[17]
            , (TextView) bindings[18]
            , (ImageView) bindings[19]
            , (TextView) bindings[20]);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.leadingIcon.setTag(null);
        this.tagLabel.setTag(null);
        this.thumbnailImage.setTag(null);
        this.badgeImage.setTag(null);
        this.cardContainer.setTag(null);
        this.actionIcon.setTag(null);
        this.titleText.setTag(null);
        this.contentArea.setTag(null);
        this.bodyText.setTag(null);
        this.footerArea.setTag(null);
        this.avatarImage.setTag(null);
        this.dateText.setTag(null);
        this.bottomArea.setTag(null);
        this.mediaCard.setTag(null);
        this.mediaImage.setTag(null);
        this.statusText.setTag(null);
        this.statusIcon.setTag(null);
        this.countText.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets only the invalidate bit 0x2, so the first executeBindings still writes both texts
        // even before any note is set, leaving them empty.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the note variable is accepted; false for any other id tells the caller the variable
        // does not belong to this layout.
        if (BR.note == variableId) {
            setNote((Note) variable);
            return true;
        }
        return false;
    }

    public void setNote(Note note) {
        this.mNote = note;
        synchronized(this) {
            // Bit 0x1 marks the note as changed; OR-ing keeps any invalidate bit that is still
            // pending.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of BR.note are told of the change before the rebind is requested.
        notifyPropertyChanged(BR.note);
        super.requestRebind();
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
        // Copying and clearing the flags in one locked step means a setNote that arrives during
        // this pass raises a fresh bit and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so both text writes use the same note.
        Note note = mNote;
        java.lang.String noteName = null;
        java.lang.String noteUserNickname = null;
        // Mask 0x3 covers both bits: flags 0x2 after invalidateAll or 0x1 after setNote both pass,
        // while 0 skips the text writes.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null note leaves both strings null, and a note whose user is null leaves only the
            // nickname null; a null string clears the matching text view.
            if (note != null) {
                // read note.name
                noteName = note.getName();
                // read note.user.nickname
                noteUserNickname = note.getUser() != null ? note.getUser().getNickname() : null;
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, noteName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, noteUserNickname);
        }
    }

    /**
     * Starts with every bit set; the constructor replaces this with 0x2 through invalidateAll
     * before any binding runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
