/*
 * Abstract binding for the row_profile_icon_picker_selection layout that exposes the image view
 * and its RelativeLayout root. It offers inflate and bind helpers that go through DataBindingUtil.
 * It carries no data variable, so callers set the image on imageView directly.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RowProfileIconPickerSelectionBinding extends ViewDataBinding {
  public final ImageView imageView;
  public final RelativeLayout rootLayout;

  /**
   * Both views come from the concrete subclass, which reads them from its mapped slots.
   */
  protected RowProfileIconPickerSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rootLayout = rootLayout;
  }

  public static RowProfileIconPickerSelectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_profile_icon_picker_selection, root, attachToRoot);
  }

  public static RowProfileIconPickerSelectionBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_profile_icon_picker_selection, null, false);
  }

  public static RowProfileIconPickerSelectionBinding bind(View view) {
    return (RowProfileIconPickerSelectionBinding) bind(null, view, mu.note.R.layout.row_profile_icon_picker_selection);
  }
}
