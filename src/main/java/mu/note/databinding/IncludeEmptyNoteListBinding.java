/*
 * Gives typed entry points for the include_empty_note_list layout, which exposes no view fields
 * and declares no variables. Both inflate overloads pass the layout id to DataBindingUtil, one
 * with the caller's parent and attach flag and one detached with a null parent. bind wraps a view
 * that is already inflated, using a null binding component.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeEmptyNoteListBinding extends ViewDataBinding {

  protected IncludeEmptyNoteListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static IncludeEmptyNoteListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_empty_note_list, root, attachToRoot);
  }

  public static IncludeEmptyNoteListBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_empty_note_list, null, false);
  }

  public static IncludeEmptyNoteListBinding bind(View view) {
    return (IncludeEmptyNoteListBinding) bind(null, view, mu.note.R.layout.include_empty_note_list);
  }
}
