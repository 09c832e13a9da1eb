/*
 * Base binding for a category row, holding the CategoryEntity variable and the inflate and bind
 * factories for row_category. The subclass implements setCategory, and getCategory returns the
 * stored entity.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import mu.note.model.category.CategoryEntity;

public abstract class RowCategoryBinding extends ViewDataBinding {
  /**
   * Null until setCategory is called; the subclass reads it on each binding pass.
   */
  protected CategoryEntity mCategory;

  protected RowCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCategory(CategoryEntity category);

  public CategoryEntity getCategory() {
    return mCategory;
  }

  public static RowCategoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_category, root, attachToRoot);
  }

  public static RowCategoryBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_category, null, false);
  }

  public static RowCategoryBinding bind(View view) {
    return (RowCategoryBinding) bind(null, view, mu.note.R.layout.row_category);
  }
}
