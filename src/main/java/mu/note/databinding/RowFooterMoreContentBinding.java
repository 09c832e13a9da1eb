/*
 * Inflates or binds the more-content footer row through DataBindingUtil with the
 * row_footer_more_content layout. No child views are exposed, only the root.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowFooterMoreContentBinding extends ViewDataBinding {

  protected RowFooterMoreContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true, the footer is already added to root on return; with false, it is left
   * unattached.
   */
  public static RowFooterMoreContentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_footer_more_content, root, attachToRoot);
  }

  public static RowFooterMoreContentBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_footer_more_content, null, false);
  }

  public static RowFooterMoreContentBinding bind(View view) {
    return (RowFooterMoreContentBinding) bind(null, view, mu.note.R.layout.row_footer_more_content);
  }
}
