/*
 * Abstract binding for a horizontal note row that holds twenty view references and a Note value.
 * The constructor stores each view argument in the field of the same name and declares no observed
 * fields. The note lives in the public mNote field, which starts null and is not assigned by any
 * code in this class. setNote is left abstract, and unlike the other abstract bindings here, this
 * class has no getter for the note.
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

public abstract class RowTimelineHorizonNoteBinding extends ViewDataBinding {
    public final TextView primaryText;
    public final TextView secondaryText;
    public final ImageView leadingIcon;
    public final AppCompatTextView tagLabel;
    public final ImageView thumbnailImage;
    public final ImageView badgeImage;
    public final CardView cardContainer;
    public final ImageView actionIcon;
    public final TextView titleText;
    public final ConstraintLayout contentArea;
    public final TextView bodyText;
    public final ConstraintLayout footerArea;
    public final ImageView avatarImage;
    public final TextView dateText;
    public final ConstraintLayout bottomArea;
    public final CardView mediaCard;
    public final ImageView mediaImage;
    public final TextView statusText;
    public final ImageView statusIcon;
    public final TextView countText;
    /**
     * Public and not final, unlike the view fields, so a subclass's setNote can assign it.
     */
    public Note mNote;

    /**
     * The views arrive in a fixed positional order. Several share a type, such as the ImageView
     * and TextView groups, so swapping two of those arguments would still compile and quietly wire
     * the wrong view.
     */
    public RowTimelineHorizonNoteBinding(Object _bindingComponent, View _root
        , TextView primaryText
        , TextView secondaryText
        , ImageView leadingIcon
        , AppCompatTextView tagLabel
        , ImageView thumbnailImage
        , ImageView badgeImage
        , CardView cardContainer
        , ImageView actionIcon
        , TextView titleText
        , ConstraintLayout contentArea
        , TextView bodyText
        , ConstraintLayout footerArea
        , ImageView avatarImage
        , TextView dateText
        , ConstraintLayout bottomArea
        , CardView mediaCard
        , ImageView mediaImage
        , TextView statusText
        , ImageView statusIcon
        , TextView countText
        ) {
        // The 0 tells ViewDataBinding that this binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.leadingIcon = leadingIcon;
        this.tagLabel = tagLabel;
        this.thumbnailImage = thumbnailImage;
        this.badgeImage = badgeImage;
        this.cardContainer = cardContainer;
        this.actionIcon = actionIcon;
        this.titleText = titleText;
        this.contentArea = contentArea;
        this.bodyText = bodyText;
        this.footerArea = footerArea;
        this.avatarImage = avatarImage;
        this.dateText = dateText;
        this.bottomArea = bottomArea;
        this.mediaCard = mediaCard;
        this.mediaImage = mediaImage;
        this.statusText = statusText;
        this.statusIcon = statusIcon;
        this.countText = countText;
    }
    /**
     * Each subclass decides how a note is stored and what rebinding storing it triggers.
     */
    public abstract void setNote(Note note);
}
