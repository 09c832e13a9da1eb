/*
 * Inflates or binds the hashtag suggestion row through DataBindingUtil with the
 * row_hash_tag_suggestion layout. It exposes no child views, so callers work from the root.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowHashTagSuggestionBinding extends ViewDataBinding {

  protected RowHashTagSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static RowHashTagSuggestionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_hash_tag_suggestion, root, attachToRoot);
  }

  /**
   * Null parent and no attach: the row comes back detached, and its XML layout parameters are not
   * applied yet.
   */
  public static RowHashTagSuggestionBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_hash_tag_suggestion, null, false);
  }

  public static RowHashTagSuggestionBinding bind(View view) {
    return (RowHashTagSuggestionBinding) bind(null, view, mu.note.R.layout.row_hash_tag_suggestion);
  }
}
