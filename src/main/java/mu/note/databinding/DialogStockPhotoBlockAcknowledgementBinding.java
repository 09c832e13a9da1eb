/*
 * Binding type for the dialog_stock_photo_block_acknowledgement layout that exposes one CheckBox,
 * checkBox, with static helpers to inflate the layout or bind an existing view to it; it declares
 * no variables.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogStockPhotoBlockAcknowledgementBinding extends ViewDataBinding {

  public final android.widget.CheckBox checkBox;

  /**
   * The CheckBox comes from the subclass constructor, which finds it in the inflated view tree, so
   * the field is set once and never changes.
   */
  protected DialogStockPhotoBlockAcknowledgementBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  public static DialogStockPhotoBlockAcknowledgementBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.dialog_stock_photo_block_acknowledgement, root, attachToRoot);
  }

  public static DialogStockPhotoBlockAcknowledgementBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.dialog_stock_photo_block_acknowledgement, null, false);
  }

  public static DialogStockPhotoBlockAcknowledgementBinding bind(View view) {
    return (DialogStockPhotoBlockAcknowledgementBinding) bind(null, view, mu.note.R.layout.dialog_stock_photo_block_acknowledgement);
  }
}
