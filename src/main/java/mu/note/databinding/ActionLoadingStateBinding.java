/*
 * Abstract data-binding base class for the action_loading_state layout. Its static inflate and
 * bind methods go through DataBindingUtil, which returns the concrete binding for that layout.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActionLoadingStateBinding extends ViewDataBinding {

  protected ActionLoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * root supplies the layout params, and attachToRoot decides whether the inflated view is also
   * added to root.
   */
  public static ActionLoadingStateBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.action_loading_state, root, attachToRoot);
  }

  /**
   * With no parent, the view is not attached anywhere and gets no layout params from a parent.
   */
  public static ActionLoadingStateBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.action_loading_state, null, false);
  }

  /**
   * Binds a view that is already inflated. The cast assumes the view came from the
   * action_loading_state layout.
   */
  public static ActionLoadingStateBinding bind(View view) {
    return (ActionLoadingStateBinding) bind(null, view, mu.note.R.layout.action_loading_state);
  }
}
