package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowTimelineTrendHashTagBinding extends ViewDataBinding {

  protected RowTimelineTrendHashTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static RowTimelineTrendHashTagBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_timeline_trend_hash_tag, root, attachToRoot);
  }

  public static RowTimelineTrendHashTagBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_timeline_trend_hash_tag, null, false);
  }

  public static RowTimelineTrendHashTagBinding bind(View view) {
    return (RowTimelineTrendHashTagBinding) bind(null, view, mu.note.R.layout.row_timeline_trend_hash_tag);
  }
}
