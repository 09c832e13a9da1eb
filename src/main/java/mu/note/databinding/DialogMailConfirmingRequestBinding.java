/*
 * Abstract binding for the mail confirming request dialog, exposing its single message TextView.
 * Concrete instances come from the static inflate and bind helpers, which pass the dialog layout
 * id to DataBindingUtil.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogMailConfirmingRequestBinding extends ViewDataBinding {

  public final android.widget.TextView message;

  /**
   * The subclass supplies the local field count and the already mapped message view.
   */
  protected DialogMailConfirmingRequestBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
  }

  public static DialogMailConfirmingRequestBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.dialog_mail_confirming_request, root, attachToRoot);
  }

  public static DialogMailConfirmingRequestBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.dialog_mail_confirming_request, null, false);
  }

  public static DialogMailConfirmingRequestBinding bind(View view) {
    // Binds with a null binding component, so DataBindingUtil's default component is used.
    return (DialogMailConfirmingRequestBinding) bind(null, view, mu.note.R.layout.dialog_mail_confirming_request);
  }
}
