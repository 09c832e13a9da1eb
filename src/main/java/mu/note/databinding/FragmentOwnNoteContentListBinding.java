/*
 * Declares the typed view fields and the view model slot for the own-note list screen's layout
 * binding, while FragmentOwnNoteContentListBindingImpl finds the views and does the binding. The
 * constructor receives views that were already found, and setViewModel stores the model and calls
 * invalidateAll so the next binding pass re-reads every model value.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.presentation.ownNote.fragment.OwnNoteContentListViewModel;

@SuppressWarnings({"deprecation"})
public abstract class FragmentOwnNoteContentListBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE;

  protected OwnNoteContentListViewModel viewModel;
  public OwnNoteContentListViewModel getViewModel() { return viewModel; }
  public void setViewModel(OwnNoteContentListViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

  public final IncludeEmptyMyNoteListBinding includeEmptyMyNoteList;

  public final RecyclerView recyclerView;

  public final IncludeLoadingErrorBinding includeLoadingError;

  public final SwipeRefreshLayout swipeRefresh;

  static {
    DEFAULT_STATE = 0;
  }

  public FragmentOwnNoteContentListBinding(Object _bindingComponent, View _root,
      IncludeEmptyMyNoteListBinding includeEmptyMyNoteList,
      RecyclerView recyclerView, IncludeLoadingErrorBinding includeLoadingError,
      SwipeRefreshLayout swipeRefresh) {
    // The 8 tells ViewDataBinding how many local field ids to track: ids 0 to 7, the same cases
    // that FragmentOwnNoteContentListBindingImpl.onFieldChange handles.
    super(_bindingComponent, _root, 8);
    this.includeEmptyMyNoteList = includeEmptyMyNoteList;
    this.recyclerView = recyclerView;
    this.includeLoadingError = includeLoadingError;
    this.swipeRefresh = swipeRefresh;
  }
}
