/*
 * Declares the binding type for a timeline screen with a swipe-to-refresh list and two included
 * layouts for the empty and loading-error states, keeping an AllTimelineViewModel that the
 * subclass receives through setViewModel.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.presentation.timeline.fragment.AllTimelineViewModel;

public abstract class FragmentTimelineHorizonBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public AllTimelineViewModel mViewModel;

    public abstract void setViewModel(AllTimelineViewModel viewModel);

    public AllTimelineViewModel getViewModel() {
        return mViewModel;
    }
    public final IncludeEmptyTimelineBinding emptyState;
    public final IncludeLoadingErrorBinding loadingErrorState;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentTimelineHorizonBinding(final Object bindingComponent, final View root, final IncludeEmptyTimelineBinding emptyState, final IncludeLoadingErrorBinding loadingErrorState, final RecyclerView recyclerView, final SwipeRefreshLayout refreshLayout) {
        // Seven local observable field ids are reserved for the subclass's onFieldChange. The
        // included bindings are stored as fields next to the list and the refresh layout, so
        // callers can reach their views directly.
        super(bindingComponent, root, 7);
        this.emptyState = emptyState;
        this.loadingErrorState = loadingErrorState;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
