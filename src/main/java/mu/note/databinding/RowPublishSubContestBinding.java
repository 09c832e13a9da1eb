/*
 * Holds a sub-contest row's select icon, hashtag count, hashtag name and sponsor text alongside
 * the Contest shown. setContest stores the contest and calls invalidateAll.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import mu.note.model.contest.Contest;

public abstract class RowPublishSubContestBinding extends ViewDataBinding {
    public final ImageView contestSelectIcon;
    public final TextView contestHashTagCount;
    public final TextView contestHashTagName;
    public final TextView contestSponsorText;
    protected Contest contest;
    public Contest getContest() { return contest; }

    public void setContest(Contest contest) {
        this.contest = contest;
        invalidateAll();
    }

    /**
     * Unlike its siblings, this constructor takes the root first and bindingComponent last, so
     * subclasses must pass their arguments in this order.
     */
    public RowPublishSubContestBinding(View root, ImageView contestSelectIcon, TextView contestHashTagCount, TextView contestHashTagName, TextView contestSponsorText, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.contestSelectIcon = contestSelectIcon;
        this.contestHashTagCount = contestHashTagCount;
        this.contestHashTagName = contestHashTagName;
        this.contestSponsorText = contestSponsorText;
    }
}
