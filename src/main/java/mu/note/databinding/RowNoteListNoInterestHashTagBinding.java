/*
 * The binding for the no-interest hashtag row, whose only exposed view is a text button. The
 * inflate overloads and bind obtain the binding for row_note_list_no_interest_hash_tag through
 * DataBindingUtil.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowNoteListNoInterestHashTagBinding extends ViewDataBinding {

  /**
   * The binding writes nothing into this button, so any text or click handling comes from the
   * layout or the caller.
   */
  public final android.widget.TextView noInterestButton;

  protected RowNoteListNoInterestHashTagBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView noInterestButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noInterestButton = noInterestButton;
  }

  public static RowNoteListNoInterestHashTagBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_note_list_no_interest_hash_tag, root, attachToRoot);
  }

  public static RowNoteListNoInterestHashTagBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_note_list_no_interest_hash_tag, null, false);
  }

  /**
   * Casts the result of bind, which looks the layout up by the given view.
   */
  public static RowNoteListNoInterestHashTagBinding bind(View view) {
    return (RowNoteListNoInterestHashTagBinding) bind(null, view, mu.note.R.layout.row_note_list_no_interest_hash_tag);
  }
}
