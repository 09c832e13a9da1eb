/*
 * Abstract binding for the include_empty_history layout, with no views or variables. Both inflate
 * overloads and bind resolve through that layout id; the one-argument inflate creates an
 * unattached view with no parent.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeEmptyHistoryBinding extends ViewDataBinding {

  protected IncludeEmptyHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static IncludeEmptyHistoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_empty_history, root, attachToRoot);
  }

  public static IncludeEmptyHistoryBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_empty_history, null, false);
  }

  public static IncludeEmptyHistoryBinding bind(View view) {
    // The cast holds only for a view that was inflated from include_empty_history.
    return (IncludeEmptyHistoryBinding) bind(null, view, mu.note.R.layout.include_empty_history);
  }
}
