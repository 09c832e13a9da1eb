/*
 * Entry point for the row_notification_header layout. It returns the binding for that layout,
 * either from fresh inflation or from a view that already exists, and declares no fields, views or
 * variables.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowNotificationHeaderBinding extends ViewDataBinding {

  protected RowNotificationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static RowNotificationHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_notification_header, root, attachToRoot);
  }

  public static RowNotificationHeaderBinding inflate(android.view.LayoutInflater inflater) {
    // The view is inflated without a parent and is not attached, so the caller owns adding it to
    // the hierarchy.
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_notification_header, null, false);
  }

  public static RowNotificationHeaderBinding bind(View view) {
    return (RowNotificationHeaderBinding) bind(null, view, mu.note.R.layout.row_notification_header);
  }
}
