/*
 * Holds the view references and view-model slot for a home screen: a bottom navigation bar, a
 * ViewPager2 pager and the CoordinatorLayout around them. Calling setViewModel stores the model
 * and invalidates all bindings.
 */
package mu.note.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import mu.note.presentation.home.HomeViewModel;

public abstract class ActivityHomeBinding extends ViewDataBinding {

    protected HomeViewModel viewModel;
    public HomeViewModel getViewModel() { return viewModel; }
    /**
     * Any model, null included, replaces the old one and schedules a full rebind.
     */
    public void setViewModel(HomeViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

    public final BottomNavigationView bottomNavigation;

    public final ViewPager2 viewPager;

    public final CoordinatorLayout coordinatorLayout;

    public ActivityHomeBinding(
            Object _bindingComponent,
            View _root,
            BottomNavigationView bottomNavigation,
            ViewPager2 viewPager,
            CoordinatorLayout coordinatorLayout
    ) {
        // The 4 sets how many observed fields the base class tracks for this layout.
        super(_bindingComponent, _root, 4);
        this.bottomNavigation = bottomNavigation;
        this.viewPager = viewPager;
        this.coordinatorLayout = coordinatorLayout;
    }
}
