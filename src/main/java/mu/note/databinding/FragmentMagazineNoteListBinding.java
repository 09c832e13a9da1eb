/*
 * Declares the binding for the magazine note list fragment. It exposes a RecyclerView, a
 * SwipeRefreshLayout, and the bindings of an empty-note-list include and a loading-error include,
 * along with a MagazineNoteListViewModel variable whose setter is abstract.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.presentation.magazine.fragment.MagazineNoteListViewModel;

public abstract class FragmentMagazineNoteListBinding extends ViewDataBinding {
    public static final int NONE = 0;
    // variables
    public MagazineNoteListViewModel mViewModel;

    public abstract void setViewModel(MagazineNoteListViewModel viewModel);

    public MagazineNoteListViewModel getViewModel() {
        return mViewModel;
    }
    // views
    public final IncludeEmptyNoteListBinding includeEmptyList;
    public final IncludeLoadingErrorBinding includeLoadingError;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentMagazineNoteListBinding(Object _bindingComponent, View _root
        , IncludeEmptyNoteListBinding includeEmptyList
        , IncludeLoadingErrorBinding includeLoadingError
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefreshLayout) {
        // Reserves eight observable slots in ViewDataBinding, in which a subclass registers
        // LiveData or included bindings.
        super(_bindingComponent, _root, 8);
        this.includeEmptyList = includeEmptyList;
        this.includeLoadingError = includeLoadingError;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
