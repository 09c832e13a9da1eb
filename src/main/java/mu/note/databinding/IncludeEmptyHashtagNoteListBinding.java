/*
 * Abstract binding for the include_empty_hashtag_note_list layout, with no views or variables.
 * Both inflate overloads and bind go through that layout id; the one-argument inflate uses no
 * parent and does not attach.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeEmptyHashtagNoteListBinding extends ViewDataBinding {

  protected IncludeEmptyHashtagNoteListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static IncludeEmptyHashtagNoteListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_empty_hashtag_note_list, root, attachToRoot);
  }

  public static IncludeEmptyHashtagNoteListBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_empty_hashtag_note_list, null, false);
  }

  public static IncludeEmptyHashtagNoteListBinding bind(View view) {
    // The cast holds only for a view that was inflated from include_empty_hashtag_note_list.
    return (IncludeEmptyHashtagNoteListBinding) bind(null, view, mu.note.R.layout.include_empty_hashtag_note_list);
  }
}
