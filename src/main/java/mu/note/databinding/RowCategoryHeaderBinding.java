/*
 * Base binding for row_category_header, which has no exposed views or variables. It supplies two
 * inflate overloads through DataBindingUtil and bind for an existing view, each returning the
 * binding DataBindingUtil creates for that layout.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowCategoryHeaderBinding extends ViewDataBinding {

  protected RowCategoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static RowCategoryHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_category_header, root, attachToRoot);
  }

  public static RowCategoryHeaderBinding inflate(android.view.LayoutInflater inflater) {
    // Passing a null parent with attach set to false returns the row detached.
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_category_header, null, false);
  }

  public static RowCategoryHeaderBinding bind(View view) {
    return (RowCategoryHeaderBinding) bind(null, view, mu.note.R.layout.row_category_header);
  }
}
