/*
 * Gives typed access to a featured contest card: the title, price and thumbnail, and the CardView
 * around them. It also holds the Contest variable that a subclass binds in setContest.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import mu.note.model.contest.Contest;

public abstract class RowDiscoveryMainContestBinding extends ViewDataBinding {
    public RowDiscoveryMainContestBinding(Object _bindingComponent, View _root, TextView title, CardView cardView, TextView price, ImageView thumbnailImage) {
        // Zero tells the base class that no model fields are observed.
        super(_bindingComponent, _root, 0);
        this.title = title;
        this.cardView = cardView;
        this.price = price;
        this.thumbnailImage = thumbnailImage;
    }

    /**
     * The last contest given to setContest; getContest returns this same reference, null until it
     * is set.
     */
    public Contest mContest;

    public abstract void setContest(Contest contest);

    public Contest getContest() {
        return mContest;
    }

    public final TextView title;

    public final CardView cardView;

    public final TextView price;

    public final ImageView thumbnailImage;
}
