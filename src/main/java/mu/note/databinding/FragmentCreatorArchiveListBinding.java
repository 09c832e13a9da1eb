/*
 * Declares the creator archive screen's binding: a swipe-to-refresh container, a RecyclerView and
 * two nested bindings for the empty-list and loading-error layouts. It also holds a
 * CreatorArchiveListViewModel variable whose setter the concrete binding supplies. The superclass
 * reserves eight observable slots for that binding to register.
 */
package mu.note.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.presentation.creator.fragment.CreatorArchiveListViewModel;

public abstract class FragmentCreatorArchiveListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * These two fields hold child binding objects rather than views, so the views inside them are
   * reached through those bindings.
   */
  @NonNull
  public final IncludeEmptyNoteListBinding emptyNoteList;

  @NonNull
  public final IncludeLoadingErrorBinding loadingError;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public CreatorArchiveListViewModel mViewModel;

    public abstract void setViewModel(CreatorArchiveListViewModel viewModel);

    public CreatorArchiveListViewModel getViewModel() {
        return mViewModel;
    }

  public FragmentCreatorArchiveListBinding(Object _bindingComponent, View _root,
      IncludeEmptyNoteListBinding emptyNoteList, IncludeLoadingErrorBinding loadingError,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, 8);
    this.emptyNoteList = emptyNoteList;
    this.loadingError = loadingError;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
