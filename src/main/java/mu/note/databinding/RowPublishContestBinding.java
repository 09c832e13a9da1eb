/*
 * Holds a contest row's card, closing text, banner, hashtag name and select icon together with the
 * Contest they display. setContest stores the contest and calls invalidateAll to schedule a
 * rebind.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import mu.note.model.contest.Contest;

public abstract class RowPublishContestBinding extends ViewDataBinding {
    public final CardView contestCard;
    public final TextView contestClosing;
    public final ImageView contestBanner;
    public final TextView contestHashTagName;
    public final ImageView contestSelectIcon;
    protected Contest contest;
    public Contest getContest() { return contest; }

    public void setContest(Contest contest) {
        this.contest = contest;
        invalidateAll();
    }

    public RowPublishContestBinding(Object bindingComponent, View root, CardView contestCard, TextView contestClosing, ImageView contestBanner, TextView contestHashTagName, ImageView contestSelectIcon) {
        // Declares no observable fields, so changes inside a Contest object are not tracked; pass
        // the contest to setContest again to refresh the row.
        super(bindingComponent, root, 0);
        this.contestCard = contestCard;
        this.contestClosing = contestClosing;
        this.contestBanner = contestBanner;
        this.contestHashTagName = contestHashTagName;
        this.contestSelectIcon = contestSelectIcon;
    }
}
