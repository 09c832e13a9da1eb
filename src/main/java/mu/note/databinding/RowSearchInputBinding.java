/*
 * Base binding for the search input row. It holds the SearchInputRowViewModel and exposes the
 * clear button and the search edit text. The base constructor receives 6 as its count of observed
 * fields, which matches the six LiveData fields the implementation registers under ids 0 to 5.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import mu.note.presentation.search.SearchInputRowViewModel;

public abstract class RowSearchInputBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public SearchInputRowViewModel mViewModel;

    public abstract void setViewModel(SearchInputRowViewModel viewModel);

    public SearchInputRowViewModel getViewModel() {
        return mViewModel;
    }

  public final ImageView clearButton;

  public final AppCompatEditText searchEditText;

  static {
    DEFAULT_VALUE = 0;
  }

  public RowSearchInputBinding(Object _bindingComponent, View _root,
      ImageView clearButton, AppCompatEditText searchEditText) {
    super(_bindingComponent, _root, 6);
    this.clearButton = clearButton;
    this.searchEditText = searchEditText;
  }
}
