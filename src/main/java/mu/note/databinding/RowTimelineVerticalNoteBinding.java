/*
 * Base binding for a vertical note row. It holds thirteen child views, from the campaign label and
 * date to the like count, price area and user name, plus the note being shown, and leaves setNote
 * for a subclass to write the views. It offers no inflate or bind helpers and passes zero as the
 * local field count, so no observable fields are tracked.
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

public abstract class RowTimelineVerticalNoteBinding extends ViewDataBinding {
    public final TextView campaignLabel;
    public final TextView dateText;
    public final ImageView likeIcon;
    public final AppCompatTextView likeCountText;
    public final ImageView magazineAdditional;
    public final ImageView menu;
    public final CardView noteHeaderCard;
    public final ImageView noteHeaderImage;
    public final TextView noteNameText;
    public final ConstraintLayout priceArea;
    public final TextView priceText;
    public final ImageView userIcon;
    public final TextView userNameText;
    /**
     * getNote returns whatever a subclass has stored here, null until then.
     */
    protected Note note;
    public Note getNote() { return note; }

    public RowTimelineVerticalNoteBinding(Object bindingComponent, View root, TextView campaignLabel, TextView dateText, ImageView likeIcon, AppCompatTextView likeCountText, ImageView magazineAdditional, ImageView menu, CardView noteHeaderCard, ImageView noteHeaderImage, TextView noteNameText, ConstraintLayout priceArea, TextView priceText, ImageView userIcon, TextView userNameText) {
        super(bindingComponent, root, 0);
        this.campaignLabel = campaignLabel;
        this.dateText = dateText;
        this.likeIcon = likeIcon;
        this.likeCountText = likeCountText;
        this.magazineAdditional = magazineAdditional;
        this.menu = menu;
        this.noteHeaderCard = noteHeaderCard;
        this.noteHeaderImage = noteHeaderImage;
        this.noteNameText = noteNameText;
        this.priceArea = priceArea;
        this.priceText = priceText;
        this.userIcon = userIcon;
        this.userNameText = userNameText;
    }

    /**
     * Abstract: each subclass decides which views the note fills and how it schedules the rebind.
     */
    public abstract void setNote(Note note);
}
