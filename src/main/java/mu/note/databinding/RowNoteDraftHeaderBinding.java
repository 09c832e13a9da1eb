/*
 * The draft list header row binding. It has no views or variables, so the inflate overloads and
 * bind only obtain the binding for row_note_draft_header through DataBindingUtil.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowNoteDraftHeaderBinding extends ViewDataBinding {

  protected RowNoteDraftHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static RowNoteDraftHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_note_draft_header, root, attachToRoot);
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the header to its container.
   */
  public static RowNoteDraftHeaderBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_note_draft_header, null, false);
  }

  public static RowNoteDraftHeaderBinding bind(View view) {
    return (RowNoteDraftHeaderBinding) bind(null, view, mu.note.R.layout.row_note_draft_header);
  }
}
