/*
 * Holds the four text views of a contest theme row as public final fields, so callers can reach
 * them without looking them up; a subclass finds the views and passes them in through the
 * constructor.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RowContestThemeBinding extends ViewDataBinding {
    public RowContestThemeBinding(Object _bindingComponent, View _root, TextView count, TextView hashTag, TextView sponsor, TextView title) {
        // The zero tells the base class that no model fields are observed for this row.
        super(_bindingComponent, _root, 0);
        this.count = count;
        this.hashTag = hashTag;
        this.sponsor = sponsor;
        this.title = title;
    }

    public final TextView count;

    public final TextView hashTag;

    public final TextView sponsor;

    public final TextView title;
}
