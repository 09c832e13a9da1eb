/*
 * Base binding for a sort-type list item. It exposes its single label TextView; no data variable
 * is declared.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RowSearchSortTypeItemBinding extends ViewDataBinding {
  public final TextView labelText;

  public RowSearchSortTypeItemBinding(Object _bindingComponent, View _root,
      TextView labelText) {
    super(_bindingComponent, _root, 0);
    this.labelText = labelText;
  }
}
