/*
 * Gives typed entry points for the include_empty_timeline layout, which exposes no view fields and
 * declares no variables. Both inflate overloads pass the layout id to DataBindingUtil, one with
 * the caller's parent and attach flag and one detached with a null parent. bind wraps a view that
 * is already inflated, using a null binding component.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeEmptyTimelineBinding extends ViewDataBinding {

  protected IncludeEmptyTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static IncludeEmptyTimelineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_empty_timeline, root, attachToRoot);
  }

  public static IncludeEmptyTimelineBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_empty_timeline, null, false);
  }

  public static IncludeEmptyTimelineBinding bind(View view) {
    return (IncludeEmptyTimelineBinding) bind(null, view, mu.note.R.layout.include_empty_timeline);
  }
}
