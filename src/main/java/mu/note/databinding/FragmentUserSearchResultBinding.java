/*
 * Base type for the user-search-result fragment's binding. It holds the included empty-search and
 * loading-error bindings, the list and the refresh layout supplied by a subclass, plus a
 * UserSearchResultViewModel. Subclasses provide setViewModel, and the getter only returns the
 * stored field.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.presentation.search.fragment.UserSearchResultViewModel;

public abstract class FragmentUserSearchResultBinding extends ViewDataBinding {
    public final IncludeEmptySearchResultBinding emptySearch;
    public final IncludeLoadingErrorBinding loadingError;
    public final RecyclerView list;
    public final SwipeRefreshLayout refreshLayout;
    public UserSearchResultViewModel mViewModel;

    public abstract void setViewModel(UserSearchResultViewModel viewModel);

    public UserSearchResultViewModel getViewModel() {
        return mViewModel;
    }
    public FragmentUserSearchResultBinding(Object _bindingComponent, View _root,
        IncludeEmptySearchResultBinding emptySearch,
        IncludeLoadingErrorBinding loadingError,
        RecyclerView list,
        SwipeRefreshLayout refreshLayout) {
        // Declares nine observable local fields to the base class, which a subclass tracks by id.
        super(_bindingComponent, _root, 9);
        this.emptySearch = emptySearch;
        this.loadingError = loadingError;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    public static final int defaultLayoutIndex;
    static {
        defaultLayoutIndex = 0;
    }
}
