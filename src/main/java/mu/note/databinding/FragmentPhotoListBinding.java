/*
 * Declares the typed views and view model slot for the photo list layout binding: an included
 * empty-photo layout, a RecyclerView and a SwipeRefreshLayout. setViewModel stores the
 * PhotoContentListViewModel and calls invalidateAll, so the next pass re-reads every model value.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.presentation.image.fragment.PhotoContentListViewModel;

@SuppressWarnings({"deprecation"})
public abstract class FragmentPhotoListBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE;

  protected PhotoContentListViewModel viewModel;
  public PhotoContentListViewModel getViewModel() { return viewModel; }
  public void setViewModel(PhotoContentListViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

  public final IncludeEmptyPhotoBinding includeEmptyPhoto;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  static {
    DEFAULT_STATE = 0;
  }

  public FragmentPhotoListBinding(Object _bindingComponent, View _root,
      IncludeEmptyPhotoBinding includeEmptyPhoto, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    // Reserves 5 local field ids, 0 to 4, matching the cases in
    // FragmentPhotoListBindingImpl.onFieldChange.
    super(_bindingComponent, _root, 5);
    this.includeEmptyPhoto = includeEmptyPhoto;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
