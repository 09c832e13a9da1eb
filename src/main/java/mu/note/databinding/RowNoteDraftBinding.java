/*
 * The draft note row binding. The note passed to setNote is kept in mNote for the subclass to
 * bind. The inflate overloads and bind obtain the binding for row_note_draft through
 * DataBindingUtil.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import mu.note.model.note.Note;

public abstract class RowNoteDraftBinding extends ViewDataBinding {
  protected Note mNote;

  protected RowNoteDraftBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the note and schedule a rebind rather than touching the views directly.
   */
  public abstract void setNote(Note note);

  public Note getNote() {
    return mNote;
  }

  public static RowNoteDraftBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_note_draft, root, attachToRoot);
  }

  public static RowNoteDraftBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_note_draft, null, false);
  }

  public static RowNoteDraftBinding bind(View view) {
    return (RowNoteDraftBinding) bind(null, view, mu.note.R.layout.row_note_draft);
  }
}
