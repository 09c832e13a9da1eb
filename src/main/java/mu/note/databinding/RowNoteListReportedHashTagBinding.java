/*
 * Typed access to the row_note_list_reported_hash_tag layout. The static methods either inflate
 * that layout or attach to a view already inflated from it, both through DataBindingUtil, and
 * return the concrete binding for the layout. It exposes no views and no variables.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowNoteListReportedHashTagBinding extends ViewDataBinding {

  protected RowNoteListReportedHashTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static RowNoteListReportedHashTagBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_note_list_reported_hash_tag, root, attachToRoot);
  }

  public static RowNoteListReportedHashTagBinding inflate(android.view.LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes have no parent to be
    // resolved against, so the caller must add the view and give it layout params.
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_note_list_reported_hash_tag, null, false);
  }

  public static RowNoteListReportedHashTagBinding bind(View view) {
    return (RowNoteListReportedHashTagBinding) bind(null, view, mu.note.R.layout.row_note_list_reported_hash_tag);
  }
}
