package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import mu.note.model.reaction.AppealContent;

public abstract class PopupReactionBinding extends ViewDataBinding {
    public final ImageView userIcon;
    public AppealContent mContent;

    public abstract void setContent(AppealContent content);

    public AppealContent getContent() {
        return mContent;
    }

    public PopupReactionBinding(Object bindingComponent, View root, ImageView userIcon) {
        super(bindingComponent, root, 0);
        this.userIcon = userIcon;
    }
}
