/*
 * Abstract binding for the row_reaction_setting layout that keeps one Reaction. setReaction stores
 * it and calls invalidateAll so that a rebind is scheduled, and the static helpers inflate or
 * attach the layout through DataBindingUtil.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowReactionSettingBinding extends ViewDataBinding {
  protected mu.note.model.reaction.Reaction reaction;
  public mu.note.model.reaction.Reaction getReaction() { return reaction; }

  public void setReaction(mu.note.model.reaction.Reaction reaction) {
    this.reaction = reaction;
    invalidateAll();
  }


  /**
   * No view fields are exposed, so callers reach the child views through getRoot.
   */
  protected RowReactionSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static RowReactionSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_reaction_setting, root, attachToRoot);
  }

  public static RowReactionSettingBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_reaction_setting, null, false);
  }

  /**
   * view must be the root of a row_reaction_setting layout for the cast to hold.
   */
  public static RowReactionSettingBinding bind(View view) {
    return (RowReactionSettingBinding) bind(null, view, mu.note.R.layout.row_reaction_setting);
  }
}
