/*
 * Holds the view references for a hashtag list screen: a content FrameLayout and the binding of an
 * included toolbar layout.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityHashtagListBinding extends ViewDataBinding {

    public final FrameLayout contentLayout;

    public final IncludeToolbarBinding toolbarBinding;

    public ActivityHashtagListBinding(
            View _root,
            FrameLayout contentLayout,
            Object _bindingComponent,
            IncludeToolbarBinding toolbarBinding
    ) {
        // The constructor takes the root view first and the binding component third, unlike the
        // other bindings, so callers have to follow this order.
        super(_bindingComponent, _root, 1);
        this.contentLayout = contentLayout;
        this.toolbarBinding = toolbarBinding;
    }
}
