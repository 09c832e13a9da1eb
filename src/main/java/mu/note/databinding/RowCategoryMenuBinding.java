/*
 * Base binding for row_category_menu, exposing its Material Chip and the factories that either
 * inflate the layout through DataBindingUtil or bind an existing view to it.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.chip.Chip;

public abstract class RowCategoryMenuBinding extends ViewDataBinding {
  /**
   * The chip is the layout's root view; the subclass maps it from slot 0.
   */
  public final Chip chip;

  protected RowCategoryMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, Chip chip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
  }

  public static RowCategoryMenuBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_category_menu, root, attachToRoot);
  }

  public static RowCategoryMenuBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_category_menu, null, false);
  }

  public static RowCategoryMenuBinding bind(View view) {
    return (RowCategoryMenuBinding) bind(null, view, mu.note.R.layout.row_category_menu);
  }
}
