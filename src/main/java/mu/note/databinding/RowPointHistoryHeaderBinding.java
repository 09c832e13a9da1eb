/*
 * Abstract binding for the row_point_history_header layout that exposes its one text view. The
 * static helpers inflate the layout or attach to an existing view through DataBindingUtil and cast
 * the result to this type.
 */
package mu.note.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RowPointHistoryHeaderBinding extends ViewDataBinding {
  public final AppCompatTextView textView;

  protected RowPointHistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public static RowPointHistoryHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_point_history_header, root, attachToRoot);
  }

  /**
   * Inflates without a parent, so the row carries no layout params until it is added to one.
   */
  public static RowPointHistoryHeaderBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_point_history_header, null, false);
  }

  public static RowPointHistoryHeaderBinding bind(View view) {
    return (RowPointHistoryHeaderBinding) bind(null, view, mu.note.R.layout.row_point_history_header);
  }
}
