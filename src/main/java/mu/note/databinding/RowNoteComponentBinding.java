package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowNoteComponentBinding extends ViewDataBinding {

  protected RowNoteComponentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static RowNoteComponentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_note_component, root, attachToRoot);
  }

  public static RowNoteComponentBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_note_component, null, false);
  }

  public static RowNoteComponentBinding bind(View view) {
    return (RowNoteComponentBinding) bind(null, view, mu.note.R.layout.row_note_component);
  }
}
