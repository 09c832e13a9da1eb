package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowContestHeaderBinding extends ViewDataBinding {

  protected RowContestHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static RowContestHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_contest_header, root, attachToRoot);
  }

  public static RowContestHeaderBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_contest_header, null, false);
  }

  public static RowContestHeaderBinding bind(View view) {
    return (RowContestHeaderBinding) bind(null, view, mu.note.R.layout.row_contest_header);
  }
}
