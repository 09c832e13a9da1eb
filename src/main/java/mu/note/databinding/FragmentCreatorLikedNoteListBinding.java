/*
 * Declares the typed view references and view-model holder for the creator liked-note list layout,
 * which FragmentCreatorLikedNoteListBindingImpl fills in its constructor and binds.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.presentation.creator.fragment.CreatorLikedNoteListViewModel;

public abstract class FragmentCreatorLikedNoteListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final IncludeEmptyCreatorLikedNoteListBinding emptyLayout;
    public final IncludeLoadingErrorBinding loadingErrorLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    protected CreatorLikedNoteListViewModel viewModel;
    public CreatorLikedNoteListViewModel getViewModel() { return viewModel; }
    /**
     * Storing a new view model calls invalidateAll, so the subclass's next pass re-reads every
     * LiveData from it.
     */
    public void setViewModel(CreatorLikedNoteListViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentCreatorLikedNoteListBinding(Object _bindingComponent, View _root, IncludeEmptyCreatorLikedNoteListBinding emptyLayout, IncludeLoadingErrorBinding loadingErrorLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
      // 8 is the number of observer slots reserved; the subclass's onFieldChange uses ids 0 to 7.
      super(_bindingComponent, _root, 8);
        this.emptyLayout = emptyLayout;
        this.loadingErrorLayout = loadingErrorLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
