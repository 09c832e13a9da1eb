/*
 * Entry point for the row_own_note_list_date_filter_radio_button layout. Each static method yields
 * the concrete binding for the layout, either inflated fresh or attached to an existing view.
 * Nothing is exposed beyond what ViewDataBinding provides.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowOwnNoteListDateFilterRadioButtonBinding extends ViewDataBinding {

  protected RowOwnNoteListDateFilterRadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static RowOwnNoteListDateFilterRadioButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_own_note_list_date_filter_radio_button, root, attachToRoot);
  }

  public static RowOwnNoteListDateFilterRadioButtonBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_own_note_list_date_filter_radio_button, null, false);
  }

  public static RowOwnNoteListDateFilterRadioButtonBinding bind(View view) {
    // The layout id is passed so the lookup can return the binding type for this layout.
    return (RowOwnNoteListDateFilterRadioButtonBinding) bind(null, view, mu.note.R.layout.row_own_note_list_date_filter_radio_button);
  }
}
