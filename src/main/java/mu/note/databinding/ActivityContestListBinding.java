/*
 * Holds the views of the contest list screen: a toolbar include, a tab strip, a ViewPager2 and a
 * progress bar. It also holds the ContestListViewModel slot that a subclass fills through
 * setViewModel and getViewModel returns.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import mu.note.presentation.contest.ContestListViewModel;

public abstract class ActivityContestListBinding extends ViewDataBinding {

	public ContestListViewModel mViewModel;

    public abstract void setViewModel(ContestListViewModel viewModel);

    public ContestListViewModel getViewModel() {
        return mViewModel;
    }

	public final IncludeToolbarBinding includeToolbar;

	public final ViewPager2 viewPager;

	public final ProgressBar progressBar;

	public final TabLayout tabLayout;

	public ActivityContestListBinding(Object _bindingComponent, View _root, IncludeToolbarBinding includeToolbar, ViewPager2 viewPager, ProgressBar progressBar, TabLayout tabLayout) {
		// 3 is the number of observable local field slots a subclass may register for change
		// tracking.
		super(_bindingComponent, _root, 3);
		this.includeToolbar = includeToolbar;
		this.viewPager = viewPager;
		this.progressBar = progressBar;
		this.tabLayout = tabLayout;
	}
}
