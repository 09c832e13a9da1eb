/*
 * Base type for the contest hashtag header layout. It holds the header's card, action and opening
 * buttons, texts, banner image and hashtag list, and stores the Contest and the opening flag that
 * an implementing class turns into view content.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import mu.note.model.contest.Contest;
import mu.note.widget.recyclerView.NonScrollRecyclerView;

public abstract class ContestHashTagHeaderBinding extends ViewDataBinding {

    public final CardView cardView;

    public final AppCompatButton actionButton;

    public final AppCompatButton openingButton;

    public final TextView relatedNoteTitleView;

    public final NonScrollRecyclerView hashTagRecyclerView;

    public final TextView messageView;

    public final ImageView bannerImage;

    public final TextView stateView;

    /**
     * The last contest passed to setContest; the getter returns it unchanged, and it is null until
     * set.
     */
    public Contest mContest;

    public abstract void setContest(Contest contest);

    public Contest getContest() {
        return mContest;
    }

    /**
     * A boxed Boolean, so null is possible as well as true and false.
     */
    public Boolean mOpening;

    public abstract void setOpening(Boolean opening);

    public Boolean getOpening() {
        return mOpening;
    }

    public ContestHashTagHeaderBinding(Object _bindingComponent, View _root, CardView cardView, AppCompatButton actionButton, AppCompatButton openingButton, TextView relatedNoteTitleView, NonScrollRecyclerView hashTagRecyclerView, TextView messageView, ImageView bannerImage, TextView stateView) {
        // The 0 is the size of the local observable slot table, so no observed fields can be
        // registered.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.openingButton = openingButton;
        this.relatedNoteTitleView = relatedNoteTitleView;
        this.hashTagRecyclerView = hashTagRecyclerView;
        this.messageView = messageView;
        this.bannerImage = bannerImage;
        this.stateView = stateView;
    }
}
