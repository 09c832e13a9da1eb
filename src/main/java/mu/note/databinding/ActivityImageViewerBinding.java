/*
 * Holds the view references for an image viewer screen: an included toolbar binding and a
 * ViewPager2 for the pages.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityImageViewerBinding extends ViewDataBinding {

    public final IncludeToolbarBinding toolbarBinding;

    public final ViewPager2 viewPager;

    public ActivityImageViewerBinding(
            Object _bindingComponent,
            View _root,
            IncludeToolbarBinding toolbar,
            ViewPager2 viewPager
    ) {
        // The 1 sets one observed field, which the subclass uses for the toolbar binding at local
        // id 0.
        super(_bindingComponent, _root, 1);
        this.toolbarBinding = toolbar;
        this.viewPager = viewPager;
    }
}
