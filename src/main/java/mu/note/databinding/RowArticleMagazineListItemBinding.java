/*
 * Base binding for a magazine list row: it holds the Magazine variable and offers inflate and bind
 * factories for row_article_magazine_list_item. The subclass implements setMagazine, storing the
 * value and scheduling a rebind. getMagazine returns the stored value, which is null until it is
 * set.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import mu.note.model.magazine.Magazine;

public abstract class RowArticleMagazineListItemBinding extends ViewDataBinding {
  /**
   * The subclass's executeBindings reads this once per pass.
   */
  protected Magazine mMagazine;

  protected RowArticleMagazineListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMagazine(Magazine magazine);

  public Magazine getMagazine() {
    return mMagazine;
  }

  public static RowArticleMagazineListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_article_magazine_list_item, root, attachToRoot);
  }

  public static RowArticleMagazineListItemBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_article_magazine_list_item, null, false);
  }

  public static RowArticleMagazineListItemBinding bind(View view) {
    return (RowArticleMagazineListItemBinding) bind(null, view, mu.note.R.layout.row_article_magazine_list_item);
  }
}
