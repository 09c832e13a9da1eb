/*
 * Gives typed entry points for the include_empty_my_note_list layout, which exposes no view fields
 * and declares no variables. Both inflate overloads pass the layout id to DataBindingUtil, one
 * with the caller's parent and attach flag and one detached with a null parent. bind wraps a view
 * that is already inflated, using a null binding component.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeEmptyMyNoteListBinding extends ViewDataBinding {

  protected IncludeEmptyMyNoteListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static IncludeEmptyMyNoteListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_empty_my_note_list, root, attachToRoot);
  }

  public static IncludeEmptyMyNoteListBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_empty_my_note_list, null, false);
  }

  public static IncludeEmptyMyNoteListBinding bind(View view) {
    return (IncludeEmptyMyNoteListBinding) bind(null, view, mu.note.R.layout.include_empty_my_note_list);
  }
}
