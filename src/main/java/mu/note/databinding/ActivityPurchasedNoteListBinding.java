/*
 * Holds an included toolbar binding, a ViewPager2 and a TabLayout for a subclass to fill in; the 1
 * passed to ViewDataBinding reserves one local field slot, which the subclass uses for the
 * toolbar.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityPurchasedNoteListBinding extends ViewDataBinding {

    public final IncludeToolbarBinding toolbar;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;

    public ActivityPurchasedNoteListBinding(Object _bindingComponent, View _root, IncludeToolbarBinding toolbar, ViewPager2 viewPager, TabLayout tabLayout) {
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
