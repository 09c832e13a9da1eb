/*
 * Base binding for the search-history header row. It exposes only its clear button, a TextView, to
 * callers.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RowSearchHistoryHeaderBinding extends ViewDataBinding {
  public final TextView clearButton;

  public RowSearchHistoryHeaderBinding(Object _bindingComponent, View _root,
      TextView clearButton) {
    super(_bindingComponent, _root, 0);
    this.clearButton = clearButton;
  }
}
