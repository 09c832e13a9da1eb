/*
 * Abstract binding for a magazine list screen. It exposes an included toolbar-with-pager binding,
 * a ViewPager2 and a TabLayout, and it declares no view model.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMagazineListBinding extends ViewDataBinding {
    public final IncludeToolbarWithViewPagerBinding toolbarWithPagerBinding;
    public final ViewPager2 pager;
    public final TabLayout tabLayout;

    public ActivityMagazineListBinding(Object _bindingComponent, View _root, IncludeToolbarWithViewPagerBinding toolbarWithPagerBinding, ViewPager2 pager, TabLayout tabLayout) {
        // Reserves one local slot. The implementation's onFieldChange routes slot 0 to the
        // included binding.
        super(_bindingComponent, _root, 1);
            this.toolbarWithPagerBinding = toolbarWithPagerBinding;
            this.pager = pager;
            this.tabLayout = tabLayout;
    }
}
