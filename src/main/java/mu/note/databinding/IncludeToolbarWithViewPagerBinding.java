/*
 * Holds the Toolbar of the toolbar-with-view-pager layout for its binding subclass; only the
 * toolbar is exposed, and no local observable fields are tracked.
 */
package mu.note.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeToolbarWithViewPagerBinding extends ViewDataBinding {
    public final Toolbar toolbar;

    public IncludeToolbarWithViewPagerBinding(Object bindingComponent, View rootView, Toolbar toolbar) {
        super(bindingComponent, rootView, 0);
        this.toolbar = toolbar;
    }
}
