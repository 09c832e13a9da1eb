/*
 * The horizon note row binding. Its layout exposes no views or variables, so the two inflate
 * overloads and bind only obtain the binding for row_horizon_note through DataBindingUtil. The
 * single-argument inflate leaves the row without a parent and unattached.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowHorizonNoteBinding extends ViewDataBinding {

  protected RowHorizonNoteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static RowHorizonNoteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_horizon_note, root, attachToRoot);
  }

  public static RowHorizonNoteBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_horizon_note, null, false);
  }

  public static RowHorizonNoteBinding bind(View view) {
    return (RowHorizonNoteBinding) bind(null, view, mu.note.R.layout.row_horizon_note);
  }
}
