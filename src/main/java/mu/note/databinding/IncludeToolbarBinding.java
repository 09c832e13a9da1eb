/*
 * Holds the Toolbar of an included toolbar layout for the subclass that binds it; the local field
 * count is 0, so no observable fields are tracked.
 */
package mu.note.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeToolbarBinding extends ViewDataBinding {
    public final Toolbar toolbar;

    public IncludeToolbarBinding(Object bindingComponent, View rootView, Toolbar toolbar) {
        super(bindingComponent, rootView, 0);
        this.toolbar = toolbar;
    }
}
