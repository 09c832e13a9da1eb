/*
 * Holds the tab strip and pager of the notification root screen; it observes nothing, so the super
 * call reserves zero local fields and no model is attached.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Fragment notification root generated binding
 */
public abstract class FragmentNotificationRootBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ViewPager2 pager;
    public final TabLayout tabLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentNotificationRootBinding(Object _bindingComponent, View root, ViewPager2 pager, TabLayout tabLayout) {
        super(_bindingComponent, root, 0);
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

}
