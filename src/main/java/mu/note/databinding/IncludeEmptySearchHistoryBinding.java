package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeEmptySearchHistoryBinding extends ViewDataBinding {

  protected IncludeEmptySearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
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
