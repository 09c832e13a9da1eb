/*
 * Declares the binding for the magazine content list fragment. It exposes the RecyclerView, the
 * SwipeRefreshLayout and the bindings of two included layouts, plus the
 * MagazineContentListViewModel variable whose setter the subclass provides.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.presentation.magazine.fragment.MagazineContentListViewModel;

public abstract class FragmentMagazineListBinding extends ViewDataBinding {
    public static final int NONE = 0;
    // variables
    public MagazineContentListViewModel mViewModel;

    public abstract void setViewModel(MagazineContentListViewModel viewModel);

    public MagazineContentListViewModel getViewModel() {
        return mViewModel;
    }
    // views
    public final IncludeEmptyMagazineListBinding includeEmptyList;
    public final IncludeLoadingErrorBinding includeLoadingError;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentMagazineListBinding(Object _bindingComponent, View _root
        , IncludeEmptyMagazineListBinding includeEmptyList
        , IncludeLoadingErrorBinding includeLoadingError
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefreshLayout) {
        // Eight observable slots; the subclass reads LiveData in slots 0, 1, 3, 4, 6 and 7, and
        // its onFieldChange treats slots 2 and 5 as the included bindings.
        super(_bindingComponent, _root, 8);
        this.includeEmptyList = includeEmptyList;
        this.includeLoadingError = includeLoadingError;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
