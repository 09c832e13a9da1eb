/*
 * Base binding for the reaction popup, holding its user icon and the ReactionPopupContent
 * variable. Subclasses supply setContent, and getContent returns whatever mContent currently
 * holds, which is null until it is set.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import mu.note.model.popup.ReactionPopupContent;

public abstract class PopupReactionBinding extends ViewDataBinding {
    public final ImageView userIcon;
    public ReactionPopupContent mContent;

    public abstract void setContent(ReactionPopupContent content);

    public ReactionPopupContent getContent() {
        return mContent;
    }

    public PopupReactionBinding(Object bindingComponent, View root, ImageView userIcon) {
        super(bindingComponent, root, 0);
        this.userIcon = userIcon;
    }
}
