/*
 * Defines the binding contract for the include_empty_search_result layout, which declares one
 * String variable, keyword. The concrete class implements setKeyword, and getKeyword returns
 * whatever was last stored in mKeyword. Both inflate overloads and bind pass the layout id to
 * DataBindingUtil.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeEmptySearchResultBinding extends ViewDataBinding {
  /**
   * Null until a subclass stores a value, and then holds the last value written, which may itself
   * be null.
   */
  protected String mKeyword;

  protected IncludeEmptySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setKeyword(String keyword);

  public String getKeyword() {
    return mKeyword;
  }

  public static IncludeEmptySearchResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_empty_search_result, root, attachToRoot);
  }

  public static IncludeEmptySearchResultBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_empty_search_result, null, false);
  }

  public static IncludeEmptySearchResultBinding bind(View view) {
    return (IncludeEmptySearchResultBinding) bind(null, view, mu.note.R.layout.include_empty_search_result);
  }
}
