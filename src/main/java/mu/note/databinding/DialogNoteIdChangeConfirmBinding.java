/*
 * Binding type for the dialog_note_id_change_confirm layout that carries two inputs, a User and a
 * url name string, with getters and setters plus the usual inflate and bind helpers. Each setter
 * stores its value and then calls invalidateAll, so the views change on the next binding pass
 * rather than at once.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogNoteIdChangeConfirmBinding extends ViewDataBinding {
  protected mu.note.model.creator.User user;
  public mu.note.model.creator.User getUser() { return user; }

  /**
   * A null user is accepted; the binding pass then gives the current url name view null text.
   */
  public void setUser(mu.note.model.creator.User user) {
    this.user = user;
    invalidateAll();
  }

  protected String urlName;
  public String getUrlName() { return urlName; }

  public void setUrlName(String urlName) {
    this.urlName = urlName;
    invalidateAll();
  }


  protected DialogNoteIdChangeConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static DialogNoteIdChangeConfirmBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.dialog_note_id_change_confirm, root, attachToRoot);
  }

  public static DialogNoteIdChangeConfirmBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.dialog_note_id_change_confirm, null, false);
  }

  public static DialogNoteIdChangeConfirmBinding bind(View view) {
    return (DialogNoteIdChangeConfirmBinding) bind(null, view, mu.note.R.layout.dialog_note_id_change_confirm);
  }
}
