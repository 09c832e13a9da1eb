package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowContestBinding extends ViewDataBinding {

  protected RowContestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static RowContestBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_contest, root, attachToRoot);
  }

  public static RowContestBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_contest, null, false);
  }

  public static RowContestBinding bind(View view) {
    return (RowContestBinding) bind(null, view, mu.note.R.layout.row_contest);
  }
}
