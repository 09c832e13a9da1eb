/*
 * Binding type for the empty_creator_magazine_list layout with no view fields or variables,
 * created only through its static inflate and bind helpers.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyCreatorMagazineListBinding extends ViewDataBinding {

  protected EmptyCreatorMagazineListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static EmptyCreatorMagazineListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.empty_creator_magazine_list, root, attachToRoot);
  }

  public static EmptyCreatorMagazineListBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.empty_creator_magazine_list, null, false);
  }

  /**
   * Use this when the view tree already exists, for example after the layout was inflated some
   * other way.
   */
  public static EmptyCreatorMagazineListBinding bind(View view) {
    return (EmptyCreatorMagazineListBinding) bind(null, view, mu.note.R.layout.empty_creator_magazine_list);
  }
}
