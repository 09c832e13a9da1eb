/*
 * Holds the views and model reference for the note search result screen: an empty-result include,
 * a loading-error include, a RecyclerView and a SwipeRefreshLayout, each set once in the
 * constructor, while FragmentNoteSearchResultBindingImpl fills them from the model's LiveData.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.presentation.search.fragment.NoteSearchResultViewModel;

/**
 * Fragment note search result generated binding
 */
public abstract class FragmentNoteSearchResultBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    protected NoteSearchResultViewModel viewModel;
    public NoteSearchResultViewModel getViewModel() { return viewModel; }
    /**
     * invalidateAll makes the next pass reread every LiveData from the new model.
     */
    public void setViewModel(NoteSearchResultViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }
    public final IncludeEmptySearchResultBinding emptySearchResult;
    public final IncludeLoadingErrorBinding loadingError;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentNoteSearchResultBinding(Object _bindingComponent, View root, IncludeEmptySearchResultBinding emptySearchResult, IncludeLoadingErrorBinding loadingError, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        // Nine local field ids, 0 to 8, matching the cases that onFieldChange in the
        // implementation dispatches on.
        super(_bindingComponent, root, 9);
        this.emptySearchResult = emptySearchResult;
        this.loadingError = loadingError;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

}
