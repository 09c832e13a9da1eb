/*
 * Base binding for a layout with an included toolbar, a ViewPager2, a FrameLayout and a TabLayout,
 * plus a ReactionSettingViewModel variable. The subclass implements setViewModel and all binding
 * logic.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import mu.note.presentation.reaction.ReactionSettingViewModel;

public abstract class ActivityReactionLikeSettingBinding extends ViewDataBinding {

    /**
     * getViewModel returns this field, so setViewModel has to store its argument here for the
     * getter to see it.
     */
    public ReactionSettingViewModel mViewModel;

    public abstract void setViewModel(ReactionSettingViewModel viewModel);

    public ReactionSettingViewModel getViewModel() {
        return mViewModel;
    }
    public final IncludeToolbarBinding toolbar;
    public final ViewPager2 viewPager;
    public final FrameLayout frameLayout;
    public final TabLayout tabLayout;

    public ActivityReactionLikeSettingBinding(Object _bindingComponent, View _root, IncludeToolbarBinding toolbar, ViewPager2 viewPager, FrameLayout frameLayout, TabLayout tabLayout) {
        // Two local field slots, which the subclass uses for the toolbar and the viewModel's
        // isCreate LiveData.
        super(_bindingComponent, _root, 2);
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.frameLayout = frameLayout;
        this.tabLayout = tabLayout;
    }
}
