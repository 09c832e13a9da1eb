/*
 * Defines the binding contract for the include_loading_error layout, whose only variable is
 * retryListener, an OnClickListener. The concrete class implements setRetryListener and applies
 * the listener to the layout's button on its next binding pass. getRetryListener returns the
 * stored value, which is null until one is set. Both inflate overloads and bind pass the layout id
 * to DataBindingUtil.
 */
package mu.note.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeLoadingErrorBinding extends ViewDataBinding {
  /**
   * Holds the last listener handed to setRetryListener, which may be null.
   */
  protected OnClickListener mRetryListener;

  protected IncludeLoadingErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRetryListener(OnClickListener retryListener);

  public OnClickListener getRetryListener() {
    return mRetryListener;
  }

  public static IncludeLoadingErrorBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_loading_error, root, attachToRoot);
  }

  public static IncludeLoadingErrorBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_loading_error, null, false);
  }

  public static IncludeLoadingErrorBinding bind(View view) {
    return (IncludeLoadingErrorBinding) bind(null, view, mu.note.R.layout.include_loading_error);
  }
}
