/*
 * Abstract binding type for the note list layout. It holds the final views and child bindings that
 * the Impl subclass passes in, plus the NoteListViewModel variable.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.presentation.noteList.NoteListViewModel;

public abstract class ActivityBaseNoteListBinding extends ViewDataBinding {
    public final IncludeEmptyNoteListBinding includeEmptyNoteList;
    public final IncludeToolbarBinding includeToolbar;
    public final IncludeLoadingErrorBinding includeLoadingError;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Stays null until the subclass's setViewModel assigns it. executeBindings reads it once at
     * the start of each pass.
     */
    public NoteListViewModel mViewModel;

    public abstract void setViewModel(NoteListViewModel viewModel);

    public NoteListViewModel getViewModel() {
        return mViewModel;
    }

    public ActivityBaseNoteListBinding(Object _bindingComponent, View _root
        , IncludeEmptyNoteListBinding includeEmptyNoteList
        , IncludeToolbarBinding includeToolbar
        , IncludeLoadingErrorBinding includeLoadingError
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefresh
    ) {
        // 9 is the number of local field ids observed. It matches ids 0 to 8 handled by the Impl's
        // onFieldChange.
        super(_bindingComponent, _root, 9);
        this.includeEmptyNoteList = includeEmptyNoteList;
        this.includeToolbar = includeToolbar;
        this.includeLoadingError = includeLoadingError;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
