/*
 * Base binding for a search-history row. It exposes the delete button and the word text view; no
 * data variable is declared.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RowSearchHistoryBinding extends ViewDataBinding {
  public final ImageView deleteButton;

  public final TextView wordText;

  public RowSearchHistoryBinding(Object _bindingComponent, View _root,
      ImageView deleteButton, TextView wordText) {
    super(_bindingComponent, _root, 0);
    this.deleteButton = deleteButton;
    this.wordText = wordText;
  }
}
