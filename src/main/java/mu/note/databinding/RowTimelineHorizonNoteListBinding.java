package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowTimelineHorizonNoteListBinding extends ViewDataBinding {

  protected RowTimelineHorizonNoteListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static RowTimelineHorizonNoteListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_timeline_horizon_note_list, root, attachToRoot);
  }

  public static RowTimelineHorizonNoteListBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_timeline_horizon_note_list, null, false);
  }

  public static RowTimelineHorizonNoteListBinding bind(View view) {
    return (RowTimelineHorizonNoteListBinding) bind(null, view, mu.note.R.layout.row_timeline_horizon_note_list);
  }
}
