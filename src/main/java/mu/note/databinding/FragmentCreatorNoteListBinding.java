/*
 * Declares the view fields and view-model slot for the creator note list binding; a subclass fills
 * the final fields in its constructor and reacts when the view model is replaced.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.presentation.creator.fragment.CreatorNoteListViewModel;

public abstract class FragmentCreatorNoteListBinding extends ViewDataBinding {
    public FragmentCreatorNoteListBinding(final Object bindingComponent, final View root, final RecyclerView pickupContentList, final IncludeEmptyNoteListBinding emptyNoteList, final IncludeLoadingErrorBinding loadingError, final RecyclerView noteList, final SwipeRefreshLayout swipeRefresh) {
        // 9 is the number of local field ids the subclass observes, ids 0 to 8 in its
        // onFieldChange.
        super(bindingComponent, root, 9);
        this.pickupContentList = pickupContentList;
        this.emptyNoteList = emptyNoteList;
        this.loadingError = loadingError;
        this.noteList = noteList;
        this.swipeRefresh = swipeRefresh;
    }
    
    public static final int noId = 0;
    
    public final RecyclerView pickupContentList;
    public final IncludeEmptyNoteListBinding emptyNoteList;
    public final IncludeLoadingErrorBinding loadingError;
    public final RecyclerView noteList;
    public final SwipeRefreshLayout swipeRefresh;
    
    protected CreatorNoteListViewModel viewModel;
    public CreatorNoteListViewModel getViewModel() { return viewModel; }
    /**
     * Replacing the view model invalidates everything, so the next pass re-reads and re-registers
     * every LiveData of the new model.
     */
    public void setViewModel(CreatorNoteListViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }
}
