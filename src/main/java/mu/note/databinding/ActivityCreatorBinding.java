/*
 * Holds the views of the creator screen: an app bar, a tab strip and a frame container, plus the
 * included toolbar, creator header and related-creator list bindings. It also holds the
 * CreatorViewModel slot that a subclass sets through setViewModel and getViewModel reads back.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import mu.note.presentation.creator.CreatorViewModel;

public abstract class ActivityCreatorBinding extends ViewDataBinding {

	public final AppBarLayout appBarLayout;

	public final TabLayout tabLayout;

	public CreatorViewModel mViewModel;

    public abstract void setViewModel(CreatorViewModel viewModel);

    public CreatorViewModel getViewModel() {
        return mViewModel;
    }

	public final CreatorHeaderBinding creatorHeader;

	public final IncludeRelationCreatorListBinding includeRelationCreatorList;

	public final IncludeToolbarBinding includeToolbar;

	public final FrameLayout frameContainer;

	public ActivityCreatorBinding(Object _bindingComponent, View _root, AppBarLayout appBarLayout, TabLayout tabLayout, CreatorHeaderBinding creatorHeader, IncludeRelationCreatorListBinding includeRelationCreatorList, IncludeToolbarBinding includeToolbar, FrameLayout frameContainer) {
		// 9 is the number of observable local field slots a subclass may register for change
		// tracking; ids outside that range have no slot.
		super(_bindingComponent, _root, 9);
		this.appBarLayout = appBarLayout;
		this.tabLayout = tabLayout;
		this.creatorHeader = creatorHeader;
		this.includeRelationCreatorList = includeRelationCreatorList;
		this.includeToolbar = includeToolbar;
		this.frameContainer = frameContainer;
	}
}
