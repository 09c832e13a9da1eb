/*
 * Base type for the light contest hashtag header. It exposes the note label, sponsor image and
 * text, hashtag name, message and root layout, and holds the Contest that the implementing class
 * renders.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mu.note.model.contest.Contest;

public abstract class ContestLightHashTagHeaderBinding extends ViewDataBinding {

    public final TextView noteLabel;

    public final ImageView sponsorImage;

    public final TextView hashTagNameView;

    public final TextView messageView;

    public final ConstraintLayout rootLayout;

    public final TextView sponsorView;

    public Contest mContest;

    public abstract void setContest(Contest contest);

    public Contest getContest() {
        return mContest;
    }

    public ContestLightHashTagHeaderBinding(Object _bindingComponent, View _root, TextView noteLabel, ImageView sponsorImage, TextView hashTagNameView, TextView messageView, ConstraintLayout rootLayout, TextView sponsorView) {
        // Zero observable slots, so only a new contest value drives rebinding.
        super(_bindingComponent, _root, 0);
        this.noteLabel = noteLabel;
        this.sponsorImage = sponsorImage;
        this.hashTagNameView = hashTagNameView;
        this.messageView = messageView;
        this.rootLayout = rootLayout;
        this.sponsorView = sponsorView;
    }
}
