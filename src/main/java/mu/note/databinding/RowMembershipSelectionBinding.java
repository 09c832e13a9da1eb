/*
 * The membership selection row binding, showing a header title, a private icon, an additional
 * button and a remove button. setMembership stores the membership and calls invalidateAll, so the
 * subclass rebinds from it on the next pass. The inflate overloads and bind obtain the binding for
 * row_membership_selection through DataBindingUtil.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowMembershipSelectionBinding extends ViewDataBinding {
  protected mu.note.model.membership.Membership membership;
  public mu.note.model.membership.Membership getMembership() { return membership; }

  public void setMembership(mu.note.model.membership.Membership membership) {
    this.membership = membership;
    // invalidateAll resets the dirty flags and schedules a rebind, so changing the membership is
    // enough to refresh the row.
    invalidateAll();
  }


  /**
   * These four views are exposed for the caller and are filled by no binding expression.
   */
  public final android.widget.TextView headerTitle;
  public final android.widget.ImageView privateIcon;
  public final android.widget.TextView additionalButton;
  public final android.widget.TextView removeButton;

  protected RowMembershipSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView headerTitle, android.widget.ImageView privateIcon, android.widget.TextView additionalButton, android.widget.TextView removeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.privateIcon = privateIcon;
    this.additionalButton = additionalButton;
    this.removeButton = removeButton;
  }

  public static RowMembershipSelectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_membership_selection, root, attachToRoot);
  }

  public static RowMembershipSelectionBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_membership_selection, null, false);
  }

  public static RowMembershipSelectionBinding bind(View view) {
    return (RowMembershipSelectionBinding) bind(null, view, mu.note.R.layout.row_membership_selection);
  }
}
