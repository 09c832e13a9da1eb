/*
 * Inflates or binds the row_timeline_vertical_more_content layout through DataBindingUtil, and
 * exposes no child views or variables, so callers work only with the root view.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowTimelineVerticalMoreContentBinding extends ViewDataBinding {

  protected RowTimelineVerticalMoreContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static RowTimelineVerticalMoreContentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_timeline_vertical_more_content, root, attachToRoot);
  }

  /**
   * Returns an unattached binding; the caller places its root view in a parent.
   */
  public static RowTimelineVerticalMoreContentBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_timeline_vertical_more_content, null, false);
  }

  /**
   * Binds a view already inflated from this layout and casts the result to this type.
   */
  public static RowTimelineVerticalMoreContentBinding bind(View view) {
    return (RowTimelineVerticalMoreContentBinding) bind(null, view, mu.note.R.layout.row_timeline_vertical_more_content);
  }
}
