package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowOwnNoteListItemBinding extends ViewDataBinding {

  protected RowOwnNoteListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static RowOwnNoteListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_own_note_list_item, root, attachToRoot);
  }

  public static RowOwnNoteListItemBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_own_note_list_item, null, false);
  }

  public static RowOwnNoteListItemBinding bind(View view) {
    return (RowOwnNoteListItemBinding) bind(null, view, mu.note.R.layout.row_own_note_list_item);
  }
}
