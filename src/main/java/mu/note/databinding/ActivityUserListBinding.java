/*
 * Holds the list screen's RecyclerView and SwipeRefreshLayout, three included layout bindings for
 * the toolbar, empty state and loading error, and a UserListViewModel slot whose setter the
 * subclass supplies.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.presentation.userList.UserListViewModel;

public abstract class ActivityUserListBinding extends ViewDataBinding {
  public UserListViewModel mViewModel;

    public abstract void setViewModel(UserListViewModel viewModel);

    public UserListViewModel getViewModel() {
        return mViewModel;
    }

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The included layouts are held as their own bindings, and the subclass links them as contained
   * bindings.
   */
  public final IncludeEmptyUserListBinding emptyView;

  public final IncludeToolbarBinding toolbar;

  public final IncludeLoadingErrorBinding loadingErrorView;

  public ActivityUserListBinding(Object _bindingComponent, View _root,
      IncludeEmptyUserListBinding emptyView, IncludeToolbarBinding toolbar,
      IncludeLoadingErrorBinding loadingErrorView, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    // Nine local field ids: three for the included bindings and six for view-model LiveData, as
    // the subclass's onFieldChange shows.
    super(_bindingComponent, _root, 9);
    this.emptyView = emptyView;
    this.toolbar = toolbar;
    this.loadingErrorView = loadingErrorView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
