/*
 * Declares the typed views and view model slot for the photo history layout binding: an included
 * empty-list layout and a RecyclerView. setViewModel stores the model and calls invalidateAll, so
 * the next pass re-reads the adapter and the empty-text state.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.presentation.image.fragment.PhotoHistoryViewModel;

@SuppressWarnings({"deprecation"})
public abstract class FragmentPhotoHistoryBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE;

  protected PhotoHistoryViewModel viewModel;
  public PhotoHistoryViewModel getViewModel() { return viewModel; }
  public void setViewModel(PhotoHistoryViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

  public final IncludeEmptyNoteListBinding includeEmptyNoteList;

  public final RecyclerView recyclerView;

  static {
    DEFAULT_STATE = 0;
  }

  public FragmentPhotoHistoryBinding(Object _bindingComponent, View _root,
      IncludeEmptyNoteListBinding includeEmptyNoteList, RecyclerView recyclerView) {
    // Reserves 3 local field ids, 0 to 2, matching the cases in
    // FragmentPhotoHistoryBindingImpl.onFieldChange.
    super(_bindingComponent, _root, 3);
    this.includeEmptyNoteList = includeEmptyNoteList;
    this.recyclerView = recyclerView;
  }
}
