/*
 * Base binding holding an included empty-history binding, a ViewPager2 with a TabLayout, a
 * RecyclerView, a RelativeLayout, a LinearLayout, a ScrollView and two NonScrollRecyclerView and
 * TextView pairs, plus a SearchViewModel variable for a subclass to bind.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import mu.note.presentation.search.SearchViewModel;
import mu.note.widget.recyclerView.NonScrollRecyclerView;

public abstract class ActivitySearchBinding extends ViewDataBinding {

    /**
     * getViewModel returns this field, so setViewModel has to store its argument here for the
     * getter to reflect it.
     */
    public SearchViewModel mViewModel;

    public abstract void setViewModel(SearchViewModel viewModel);

    public SearchViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * This is a nested binding for an included layout, not a plain view.
     */
    public final IncludeEmptySearchHistoryBinding emptyHistoryInclude;
    public final ViewPager2 viewPager;
    public final RelativeLayout relativeLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout linearLayout;
    public final ScrollView scrollView;
    public final NonScrollRecyclerView firstRecyclerView;
    public final TextView firstTextView;
    public final NonScrollRecyclerView secondRecyclerView;
    public final TextView secondTextView;
    public final TabLayout tabLayout;

    public ActivitySearchBinding(Object _bindingComponent, View _root, IncludeEmptySearchHistoryBinding emptyHistoryInclude, ViewPager2 viewPager, RelativeLayout relativeLayout, RecyclerView recyclerView, LinearLayout linearLayout, ScrollView scrollView, NonScrollRecyclerView firstRecyclerView, TextView firstTextView, NonScrollRecyclerView secondRecyclerView, TextView secondTextView, TabLayout tabLayout) {
        // Thirteen local field slots are reserved for values a subclass observes.
        super(_bindingComponent, _root, 13);
        this.emptyHistoryInclude = emptyHistoryInclude;
        this.viewPager = viewPager;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.linearLayout = linearLayout;
        this.scrollView = scrollView;
        this.firstRecyclerView = firstRecyclerView;
        this.firstTextView = firstTextView;
        this.secondRecyclerView = secondRecyclerView;
        this.secondTextView = secondTextView;
        this.tabLayout = tabLayout;
    }
}
