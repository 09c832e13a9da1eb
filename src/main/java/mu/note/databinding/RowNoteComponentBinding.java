/*
 * The note card row binding, with a header image, user and reviewer names, a title, the note image
 * and like, comment, menu and recommend icons. The note given to setNote is kept in the protected
 * field, and invalidateAll is called so the subclass rebinds from it. The constructor hands in the
 * nine views, exposed as final fields. The inflate overloads and bind obtain the binding for
 * row_note_component.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowNoteComponentBinding extends ViewDataBinding {
  protected mu.note.model.note.Note note;
  public mu.note.model.note.Note getNote() { return note; }

  /**
   * Any override has to end in a rebind request, or a new note would not reach the views until
   * something else asks for one.
   */
  public void setNote(mu.note.model.note.Note note) {
    this.note = note;
    invalidateAll();
  }


  public final android.widget.ImageView headerImage;
  public final android.widget.TextView userNameView;
  public final android.widget.TextView titleView;
  public final android.widget.ImageView noteImage;
  public final android.widget.ImageView likeIcon;
  public final android.widget.ImageView commentIcon;
  public final android.widget.ImageView menuIcon;
  public final android.widget.ImageView recommendIcon;
  public final android.widget.TextView reviewerNameView;

  /**
   * The view parameters must arrive in this order, since the subclass passes its bindings array
   * slots 1 to 9 positionally.
   */
  protected RowNoteComponentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView headerImage, android.widget.TextView userNameView, android.widget.TextView titleView, android.widget.ImageView noteImage, android.widget.ImageView likeIcon, android.widget.ImageView commentIcon, android.widget.ImageView menuIcon, android.widget.ImageView recommendIcon, android.widget.TextView reviewerNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
    this.userNameView = userNameView;
    this.titleView = titleView;
    this.noteImage = noteImage;
    this.likeIcon = likeIcon;
    this.commentIcon = commentIcon;
    this.menuIcon = menuIcon;
    this.recommendIcon = recommendIcon;
    this.reviewerNameView = reviewerNameView;
  }

  public static RowNoteComponentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_note_component, root, attachToRoot);
  }

  public static RowNoteComponentBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_note_component, null, false);
  }

  public static RowNoteComponentBinding bind(View view) {
    return (RowNoteComponentBinding) bind(null, view, mu.note.R.layout.row_note_component);
  }
}
