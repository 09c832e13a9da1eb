/*
 * Abstract base for an interest-note row. It holds 13 view references and the bound Note.
 * Subclasses fill the views through the constructor and implement setNote, which stores the note
 * and schedules a rebind.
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

public abstract class RowInterestNoteBinding extends ViewDataBinding {
    /**
     * Last note passed to setNote. It is read by executeBindings in the subclass and may be null.
     */
    public Note mNote;
    public final TextView dateView;
    public final TextView campaignView;
    public final ImageView noteImage;
    public final AppCompatTextView likeCountView;
    public final ImageView likeIcon;
    public final ImageView shareIcon;
    public final CardView headerCard;
    public final ImageView menuIcon;
    public final TextView titleView;
    public final ConstraintLayout footerArea;
    public final TextView priceView;
    public final ImageView userImage;
    public final TextView userNameView;

    /**
     * Argument order must match the subclass call, which picks each view by its array slot.
     */
    public RowInterestNoteBinding(Object bindingComponent, View root, TextView dateView, TextView campaignView,
            ImageView noteImage, AppCompatTextView likeCountView, ImageView likeIcon, ImageView shareIcon,
            CardView headerCard, ImageView menuIcon, TextView titleView, ConstraintLayout footerArea,
            TextView priceView, ImageView userImage, TextView userNameView) {
        // Zero local observable fields, so no field change ever reaches onFieldChange.
        super(bindingComponent, root, 0);
        this.dateView = dateView;
        this.campaignView = campaignView;
        this.noteImage = noteImage;
        this.likeCountView = likeCountView;
        this.likeIcon = likeIcon;
        this.shareIcon = shareIcon;
        this.headerCard = headerCard;
        this.menuIcon = menuIcon;
        this.titleView = titleView;
        this.footerArea = footerArea;
        this.priceView = priceView;
        this.userImage = userImage;
        this.userNameView = userNameView;
    }

    /**
     * Implementations must store the note and request a rebind so the row refreshes.
     */
    public abstract void setNote(Note note);
}
