package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowTimelineTopPageNoticeBinding extends ViewDataBinding {

  protected RowTimelineTopPageNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static RowTimelineTopPageNoticeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_timeline_top_page_notice, root, attachToRoot);
  }

  public static RowTimelineTopPageNoticeBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_timeline_top_page_notice, null, false);
  }

  public static RowTimelineTopPageNoticeBinding bind(View view) {
    return (RowTimelineTopPageNoticeBinding) bind(null, view, mu.note.R.layout.row_timeline_top_page_notice);
  }
}
