/*
 * Binding type for the dialog_membership_login_requirement layout that exposes no views and no
 * variables, only the static inflate and bind helpers that return it.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogMembershipLoginRequirementBinding extends ViewDataBinding {

  protected DialogMembershipLoginRequirementBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static DialogMembershipLoginRequirementBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.dialog_membership_login_requirement, root, attachToRoot);
  }

  public static DialogMembershipLoginRequirementBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.dialog_membership_login_requirement, null, false);
  }

  /**
   * Wraps a view already inflated from this layout; the cast relies on the library returning this
   * binding type for that layout id.
   */
  public static DialogMembershipLoginRequirementBinding bind(View view) {
    return (DialogMembershipLoginRequirementBinding) bind(null, view, mu.note.R.layout.dialog_membership_login_requirement);
  }
}
