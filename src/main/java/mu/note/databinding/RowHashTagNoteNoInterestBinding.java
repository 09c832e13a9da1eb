/*
 * Exposes the undo text view of the row_hash_tag_note_no_interest layout, and inflates or binds
 * that row through DataBindingUtil.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowHashTagNoteNoInterestBinding extends ViewDataBinding {

  public final android.widget.TextView undoButton;

  protected RowHashTagNoteNoInterestBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView undoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.undoButton = undoButton;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller must add the
   * row itself.
   */
  public static RowHashTagNoteNoInterestBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_hash_tag_note_no_interest, root, attachToRoot);
  }

  public static RowHashTagNoteNoInterestBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_hash_tag_note_no_interest, null, false);
  }

  /**
   * Works on a view tree already built from this layout, reusing it instead of inflating.
   */
  public static RowHashTagNoteNoInterestBinding bind(View view) {
    return (RowHashTagNoteNoInterestBinding) bind(null, view, mu.note.R.layout.row_hash_tag_note_no_interest);
  }
}
