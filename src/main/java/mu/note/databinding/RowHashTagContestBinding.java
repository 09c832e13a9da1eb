/*
 * Holds the sponsor, logo, title, root layout and extra text views of a hashtag contest row,
 * together with the Contest they show. Replacing the contest marks the binding dirty so the next
 * rebind reads it again.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import mu.note.model.contest.Contest;

public abstract class RowHashTagContestBinding extends ViewDataBinding {
    public final TextView contestSponsorText;
    public final ImageView contestTagLogoImage;
    public final TextView contestTitleText;
    public final ConstraintLayout rootLayout;
    public final TextView additionalText;
    protected Contest contest;
    public Contest getContest() { return contest; }
    public void setContest(Contest contest) { this.contest = contest; invalidateAll(); }

    /**
     * Passes zero local fields, so the Contest is not observed for changes and only setContest
     * triggers invalidation.
     */
    public RowHashTagContestBinding(Object bindingComponent, View root, TextView contestSponsorText, ImageView contestTagLogoImage, TextView contestTitleText, ConstraintLayout rootLayout, TextView additionalText) {
        super(bindingComponent, root, 0);
        this.contestSponsorText = contestSponsorText;
        this.contestTagLogoImage = contestTagLogoImage;
        this.contestTitleText = contestTitleText;
        this.rootLayout = rootLayout;
        this.additionalText = additionalText;
    }
}
