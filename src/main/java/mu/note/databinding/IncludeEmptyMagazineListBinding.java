/*
 * Abstract binding for the include_empty_magazine_list layout, with no views or variables. Both
 * inflate overloads and bind go through that layout id; the one-argument inflate creates the view
 * with no parent and does not attach it.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeEmptyMagazineListBinding extends ViewDataBinding {

  protected IncludeEmptyMagazineListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static IncludeEmptyMagazineListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_empty_magazine_list, root, attachToRoot);
  }

  public static IncludeEmptyMagazineListBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_empty_magazine_list, null, false);
  }

  public static IncludeEmptyMagazineListBinding bind(View view) {
    // The cast holds only for a view that was inflated from include_empty_magazine_list.
    return (IncludeEmptyMagazineListBinding) bind(null, view, mu.note.R.layout.include_empty_magazine_list);
  }
}
