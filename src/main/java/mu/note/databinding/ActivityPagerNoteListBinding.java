/*
 * Declares the binding for a paged note list screen. It holds a RecyclerView inside a
 * SwipeRefreshLayout, included bindings for the empty state, loading error and toolbar, and a
 * public PagerNoteListViewModel slot whose setter is left to a subclass.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.presentation.pager.PagerNoteListViewModel;

public abstract class ActivityPagerNoteListBinding extends ViewDataBinding {

    public final IncludeEmptyNoteListBinding emptyBinding;
    public final IncludeLoadingErrorBinding loadingErrorBinding;
    public final RecyclerView noteRecyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final IncludeToolbarBinding toolbarBinding;

    public ActivityPagerNoteListBinding(Object obj, View root,
                                        IncludeEmptyNoteListBinding emptyBinding,
                                        IncludeToolbarBinding toolbarBinding,
                                        IncludeLoadingErrorBinding loadingErrorBinding,
                                        RecyclerView noteRecyclerView,
                                        SwipeRefreshLayout refreshLayout) {
        // Nine local field ids are reserved for the subclass to observe.
        super(obj, root, 9);
        this.emptyBinding = emptyBinding;
        this.toolbarBinding = toolbarBinding;
        this.loadingErrorBinding = loadingErrorBinding;
        this.noteRecyclerView = noteRecyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Public and non-final; writing it directly stores the model without scheduling any rebind.
     */
    public PagerNoteListViewModel mViewModel;

    /**
     * The subclass decides how a new model is passed on to the views.
     */
    public abstract void setViewModel(PagerNoteListViewModel viewModel);

    public PagerNoteListViewModel getViewModel() {
        return mViewModel;
    }
}
