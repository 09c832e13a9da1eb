/*
 * Exposes a custom link row's icon, title and url views, plus the CustomLink that a subclass binds
 * through setCustomLink.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import mu.note.model.creator.CustomLink;

public abstract class RowCustomLinkBinding extends ViewDataBinding {
    /**
     * Unlike the other row bindings, this constructor takes the root first and the binding
     * component last, so subclasses must call it in this order.
     */
    public RowCustomLinkBinding(View root, ImageView icon, TextView title, TextView url, Object _bindingComponent) {
        super(_bindingComponent, root, 0);
        this.icon = icon;
        this.title = title;
        this.url = url;
    }

    public CustomLink mCustomLink;

    public abstract void setCustomLink(CustomLink customLink);

    public CustomLink getCustomLink() {
        return mCustomLink;
    }

    public final ImageView icon;

    public final TextView title;

    public final TextView url;
}
