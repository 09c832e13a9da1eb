/*
 * Exposes the thumbnail, title and active term views of a finished contest row as final fields set
 * once by the constructor; no data variable is declared.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RowFinishedContestBinding extends ViewDataBinding {
    public RowFinishedContestBinding(Object _bindingComponent, View _root, ImageView thumbnailImage, TextView title, TextView activeTerm) {
        // Zero tells the base class that no model fields are observed.
        super(_bindingComponent, _root, 0);
        this.thumbnailImage = thumbnailImage;
        this.title = title;
        this.activeTerm = activeTerm;
    }

    public final ImageView thumbnailImage;

    public final TextView title;

    public final TextView activeTerm;
}
