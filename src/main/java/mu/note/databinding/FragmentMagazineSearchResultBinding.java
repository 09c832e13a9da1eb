/*
 * Abstract binding for a magazine search-result screen. It holds the swipe-to-refresh
 * RecyclerView, the included empty-result and loading-error bindings, and the search view model,
 * and leaves the bind logic to its subclass.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.presentation.search.fragment.MagazineSearchResultViewModel;

//<editor-fold desc="데이터 바인딩 관련">
public abstract class FragmentMagazineSearchResultBinding extends ViewDataBinding {

    // Static -------------------------------------------------------------------------------------
    public static final int DEFAULT_VALUE = 0;
    // Data Binding -------------------------------------------------------------------------------
    protected MagazineSearchResultViewModel viewModel;
    public MagazineSearchResultViewModel getViewModel() { return viewModel; }
    /**
     * Storing a new view model only invalidates the binding; the views change on the next
     * scheduled run of the subclass's executeBindings, which rereads every source through this
     * field.
     */
    public void setViewModel(MagazineSearchResultViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }
    // Child Binding Interfaces -------------------------------------------------------------------
    public final IncludeEmptySearchResultBinding includeEmptySearchResult;
    public final IncludeLoadingErrorBinding includeLoadingError;
    // Views --------------------------------------------------------------------------------------
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;


    public FragmentMagazineSearchResultBinding(final Object bindingComponent, final View root, final IncludeEmptySearchResultBinding includeEmptySearchResult,
                                               final IncludeLoadingErrorBinding includeLoadingError, final RecyclerView recyclerView, final SwipeRefreshLayout swipeRefreshLayout) {
        // Nine is the count of observable local field slots the subclass may register, ids 0
        // through 8 in its onFieldChange.
        super(bindingComponent, root, 9);

        this.includeEmptySearchResult = includeEmptySearchResult;
        this.includeLoadingError = includeLoadingError;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}

//</editor-fold>
