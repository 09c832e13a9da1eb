/*
 * Entry point for the row_notification_setting layout. Its static methods inflate the layout or
 * bind a view inflated from it, each returning the concrete binding, which carries no views or
 * variables.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowNotificationSettingBinding extends ViewDataBinding {

  protected RowNotificationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static RowNotificationSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_notification_setting, root, attachToRoot);
  }

  public static RowNotificationSettingBinding inflate(android.view.LayoutInflater inflater) {
    // Pass a parent to the three-argument form when the root's layout params must be resolved.
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_notification_setting, null, false);
  }

  public static RowNotificationSettingBinding bind(View view) {
    return (RowNotificationSettingBinding) bind(null, view, mu.note.R.layout.row_notification_setting);
  }
}
