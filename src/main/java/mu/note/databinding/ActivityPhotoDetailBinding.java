/*
 * Holds the photo detail layout's toolbar include, ViewPager2 and TabLayout with no bound
 * variables. The subclass fills these fields from its mapped views.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityPhotoDetailBinding extends ViewDataBinding {
    public final IncludeToolbarBinding includeToolbar;
    public final ViewPager2 pager;
    public final TabLayout tabLayout;

    public ActivityPhotoDetailBinding(Object _bindingComponent, View _root
        , IncludeToolbarBinding includeToolbar
        , ViewPager2 pager
        , TabLayout tabLayout
    ) {
        // One local field id, which the subclass uses for the toolbar include.
        super(_bindingComponent, _root, 1);
        this.includeToolbar = includeToolbar;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

}
