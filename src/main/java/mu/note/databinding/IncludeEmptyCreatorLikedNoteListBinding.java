/*
 * Abstract binding for the include_empty_creator_liked_note_list layout, with no views or
 * variables. Both inflate overloads and bind resolve through that layout id; the one-argument
 * inflate creates an unattached view with no parent.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeEmptyCreatorLikedNoteListBinding extends ViewDataBinding {

  protected IncludeEmptyCreatorLikedNoteListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static IncludeEmptyCreatorLikedNoteListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_empty_creator_liked_note_list, root, attachToRoot);
  }

  public static IncludeEmptyCreatorLikedNoteListBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_empty_creator_liked_note_list, null, false);
  }

  public static IncludeEmptyCreatorLikedNoteListBinding bind(View view) {
    // The cast holds only for a view that was inflated from include_empty_creator_liked_note_list.
    return (IncludeEmptyCreatorLikedNoteListBinding) bind(null, view, mu.note.R.layout.include_empty_creator_liked_note_list);
  }
}
