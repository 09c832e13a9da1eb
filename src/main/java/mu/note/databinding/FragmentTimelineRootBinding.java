/*
 * Base type for the timeline root fragment's binding. It holds the app bar, ViewPager2, image
 * button and tab views handed in by a subclass, plus a TimelineRootViewModel, and tells
 * ViewDataBinding to track two observable local fields.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import mu.note.presentation.timeline.fragment.TimelineRootViewModel;

public abstract class FragmentTimelineRootBinding extends ViewDataBinding {
    // views
    public final AppBarLayout appbar;
    public final ViewPager2 pager;
    public final ImageButton button;
    public final TabLayout tabs;
    // variables
    protected TimelineRootViewModel viewModel;
    public TimelineRootViewModel getViewModel() { return viewModel; }
    /**
     * Storing a view model calls invalidateAll, so the next pass rebinds everything against the
     * new model.
     */
    public void setViewModel(TimelineRootViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

    public FragmentTimelineRootBinding(Object _bindingComponent, View _root,
        AppBarLayout appbar,
        ViewPager2 pager,
        ImageButton button,
        TabLayout tabs) {
        super(_bindingComponent, _root, 2);
        this.appbar = appbar;
        this.pager = pager;
        this.button = button;
        this.tabs = tabs;
    }

    public static final int defaultLayoutIndex;
    static {
        defaultLayoutIndex = 0;
    }
}
