/*
 * Base binding for row_content_loading, with no exposed views or variables. It offers inflate
 * overloads through DataBindingUtil and bind for a view already inflated from that layout.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowContentLoadingBinding extends ViewDataBinding {

  protected RowContentLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static RowContentLoadingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // The attachToRoot flag is passed through, so a true value adds the row to root.
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_content_loading, root, attachToRoot);
  }

  public static RowContentLoadingBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_content_loading, null, false);
  }

  public static RowContentLoadingBinding bind(View view) {
    return (RowContentLoadingBinding) bind(null, view, mu.note.R.layout.row_content_loading);
  }
}
