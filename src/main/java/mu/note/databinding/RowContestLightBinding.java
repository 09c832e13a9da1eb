package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowContestLightBinding extends ViewDataBinding {

  protected RowContestLightBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static RowContestLightBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_contest_light, root, attachToRoot);
  }

  public static RowContestLightBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_contest_light, null, false);
  }

  public static RowContestLightBinding bind(View view) {
    return (RowContestLightBinding) bind(null, view, mu.note.R.layout.row_contest_light);
  }
}
