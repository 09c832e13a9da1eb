/*
 * Holds the views of a trending hashtag row, plus the TrendHashTag being shown. The views split
 * into a hashtag area with name and description, and a note container with a header image card,
 * note name and user name. Setting a new TrendHashTag stores it and marks every binding dirty so
 * the next rebind pass reads it.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import mu.note.model.hashTag.TrendHashTag;

public abstract class RowHashTagTrendBinding extends ViewDataBinding {
    public final ConstraintLayout hashTagArea;
    public final TextView descriptionText;
    public final TextView hashTagNameText;
    public final ConstraintLayout noteContainer;
    public final CardView headerImageCard;
    public final ImageView headerImage;
    public final TextView noteNameText;
    public final TextView userNameText;
    protected TrendHashTag trendHashTag;
    public TrendHashTag getTrendHashTag() { return trendHashTag; }
    public void setTrendHashTag(TrendHashTag trendHashTag) { this.trendHashTag = trendHashTag; invalidateAll(); }

    /**
     * Zero local fields means the TrendHashTag itself is not observed; only setTrendHashTag
     * triggers a rebind.
     */
    public RowHashTagTrendBinding(Object bindingComponent, View root, ConstraintLayout hashTagArea, TextView descriptionText, TextView hashTagNameText, ConstraintLayout noteContainer, CardView headerImageCard, ImageView headerImage, TextView noteNameText, TextView userNameText) {
        super(bindingComponent, root, 0);
        this.hashTagArea = hashTagArea;
        this.descriptionText = descriptionText;
        this.hashTagNameText = hashTagNameText;
        this.noteContainer = noteContainer;
        this.headerImageCard = headerImageCard;
        this.headerImage = headerImage;
        this.noteNameText = noteNameText;
        this.userNameText = userNameText;
    }
}
