/*
 * Exposes a binding for the dialog_mail_confirming_suggestion layout with one TextView field,
 * message. Its static helpers create the binding either by inflating the layout or by binding a
 * view that was already inflated from it.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogMailConfirmingSuggestionBinding extends ViewDataBinding {

  public final android.widget.TextView message;

  protected DialogMailConfirmingSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
  }

  /**
   * Inflates through DataBindingUtil; with attachToRoot false, root is handed to the inflater but
   * the new view is not added to it.
   */
  public static DialogMailConfirmingSuggestionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.dialog_mail_confirming_suggestion, root, attachToRoot);
  }

  public static DialogMailConfirmingSuggestionBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.dialog_mail_confirming_suggestion, null, false);
  }

  public static DialogMailConfirmingSuggestionBinding bind(View view) {
    return (DialogMailConfirmingSuggestionBinding) bind(null, view, mu.note.R.layout.dialog_mail_confirming_suggestion);
  }
}
