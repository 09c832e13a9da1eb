package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowMembershipSelectionBinding extends ViewDataBinding {

  protected RowMembershipSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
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
