/*
 * Holds the note shown in an own-note list row and three of the row's views: header image, status
 * label and settings icon. Setting the note stores it and invalidates the binding; the subclass
 * then turns it into view text on the next pass. The static methods inflate row_own_note_list_item
 * or bind an existing view from it.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowOwnNoteListItemBinding extends ViewDataBinding {
  protected mu.note.model.note.Note note;
  public mu.note.model.note.Note getNote() { return note; }

  /**
   * Each call invalidates everything, including when the same note is set again. Passing null is
   * accepted, and the text is cleared on the next binding pass.
   */
  public void setNote(mu.note.model.note.Note note) {
    this.note = note;
    invalidateAll();
  }


  public final android.widget.ImageView rowOwnNoteListItemHeaderImage;
  public final android.widget.TextView rowOwnNoteListItemStatusLabel;
  public final android.widget.ImageView rowOwnNoteListItemSettings;

  /**
   * The views are taken in the same order as the fields: header image, status label, settings.
   */
  protected RowOwnNoteListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView rowOwnNoteListItemHeaderImage, android.widget.TextView rowOwnNoteListItemStatusLabel, android.widget.ImageView rowOwnNoteListItemSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowOwnNoteListItemHeaderImage = rowOwnNoteListItemHeaderImage;
    this.rowOwnNoteListItemStatusLabel = rowOwnNoteListItemStatusLabel;
    this.rowOwnNoteListItemSettings = rowOwnNoteListItemSettings;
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
