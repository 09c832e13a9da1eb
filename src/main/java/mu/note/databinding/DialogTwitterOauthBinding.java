/*
 * Binding type for its layout with no view fields and no variables; callers get it only through
 * the static inflate and bind helpers.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogTwitterOauthBinding extends ViewDataBinding {

  protected DialogTwitterOauthBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static DialogTwitterOauthBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.dialog_twitter_oauth, root, attachToRoot);
  }

  /**
   * Inflates without a parent, so the view gets no layout params from a container until it is
   * added to one.
   */
  public static DialogTwitterOauthBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.dialog_twitter_oauth, null, false);
  }

  public static DialogTwitterOauthBinding bind(View view) {
    return (DialogTwitterOauthBinding) bind(null, view, mu.note.R.layout.dialog_twitter_oauth);
  }
}
