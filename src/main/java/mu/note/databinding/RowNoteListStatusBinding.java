/*
 * Entry point for the row_note_list_status layout. Each of its static methods returns the concrete
 * binding for that layout, either by inflating it or by binding a view that already exists. No
 * views or variables are exposed.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowNoteListStatusBinding extends ViewDataBinding {

  protected RowNoteListStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static RowNoteListStatusBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_note_list_status, root, attachToRoot);
  }

  public static RowNoteListStatusBinding inflate(android.view.LayoutInflater inflater) {
    // Same layout as above, but with no parent, so the root's layout params stay unset until the
    // caller adds it to a parent.
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_note_list_status, null, false);
  }

  public static RowNoteListStatusBinding bind(View view) {
    return (RowNoteListStatusBinding) bind(null, view, mu.note.R.layout.row_note_list_status);
  }
}
