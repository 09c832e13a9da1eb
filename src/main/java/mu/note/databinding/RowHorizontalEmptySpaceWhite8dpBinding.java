/*
 * The empty horizontal spacer row binding. It holds no views or variables, so its inflate
 * overloads and bind just obtain the binding for row_horizontal_empty_space_white_8dp through
 * DataBindingUtil.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowHorizontalEmptySpaceWhite8dpBinding extends ViewDataBinding {

  protected RowHorizontalEmptySpaceWhite8dpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static RowHorizontalEmptySpaceWhite8dpBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_horizontal_empty_space_white_8dp, root, attachToRoot);
  }

  /**
   * Inflates with no parent and does not attach, leaving the caller to add the root to a
   * container.
   */
  public static RowHorizontalEmptySpaceWhite8dpBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_horizontal_empty_space_white_8dp, null, false);
  }

  public static RowHorizontalEmptySpaceWhite8dpBinding bind(View view) {
    return (RowHorizontalEmptySpaceWhite8dpBinding) bind(null, view, mu.note.R.layout.row_horizontal_empty_space_white_8dp);
  }
}
