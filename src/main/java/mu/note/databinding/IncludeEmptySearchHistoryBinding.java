/*
 * Gives typed access to the include_empty_search_history layout and exposes its root FrameLayout
 * as emptyHistoryView, so callers can reach it without a lookup. The layout declares no variables.
 * Both inflate overloads pass the layout id to DataBindingUtil, one with the caller's parent and
 * attach flag and one detached. bind wraps a view that is already inflated.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeEmptySearchHistoryBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the concrete class passes bindings[0], the layout's root.
   */
  public final FrameLayout emptyHistoryView;

  protected IncludeEmptySearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout emptyHistoryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyHistoryView = emptyHistoryView;
  }

  public static IncludeEmptySearchHistoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_empty_search_history, root, attachToRoot);
  }

  public static IncludeEmptySearchHistoryBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_empty_search_history, null, false);
  }

  public static IncludeEmptySearchHistoryBinding bind(View view) {
    return (IncludeEmptySearchHistoryBinding) bind(null, view, mu.note.R.layout.include_empty_search_history);
  }
}
