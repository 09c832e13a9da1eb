/*
 * Abstract binding for the include_empty_comment layout, with no views or variables of its own.
 * Both inflate overloads and bind resolve through that layout id. The one-argument inflate creates
 * the view with no parent and does not attach it.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeEmptyCommentBinding extends ViewDataBinding {

  protected IncludeEmptyCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static IncludeEmptyCommentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_empty_comment, root, attachToRoot);
  }

  public static IncludeEmptyCommentBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_empty_comment, null, false);
  }

  public static IncludeEmptyCommentBinding bind(View view) {
    // The cast holds only for a view that was inflated from include_empty_comment.
    return (IncludeEmptyCommentBinding) bind(null, view, mu.note.R.layout.include_empty_comment);
  }
}
