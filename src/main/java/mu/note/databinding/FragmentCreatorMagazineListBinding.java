/*
 * Declares the typed references for the creator magazine list layout (an empty-state include, a
 * loading-error include, a RecyclerView and a SwipeRefreshLayout), all fixed at construction, plus
 * a holder for its CreatorMagazineListViewModel.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.presentation.creator.fragment.CreatorMagazineListViewModel;

public abstract class FragmentCreatorMagazineListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final EmptyCreatorMagazineListBinding emptyLayout;
    public final IncludeLoadingErrorBinding loadingErrorLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    protected CreatorMagazineListViewModel viewModel;
    public CreatorMagazineListViewModel getViewModel() { return viewModel; }
    /**
     * Stores the model and then calls invalidateAll, so whichever subclass implements it flags a
     * full rebind against the new model.
     */
    public void setViewModel(CreatorMagazineListViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentCreatorMagazineListBinding(Object _bindingComponent, View _root, EmptyCreatorMagazineListBinding emptyLayout, IncludeLoadingErrorBinding loadingErrorLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
      // 8 tells ViewDataBinding how many observer slots to reserve for a subclass's LiveData and
      // include registrations.
      super(_bindingComponent, _root, 8);
        this.emptyLayout = emptyLayout;
        this.loadingErrorLayout = loadingErrorLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
