/*
 * Defines the binding contract for the include_note_publish_price_setting layout. Its price edit
 * row, a LinearLayout, two AppCompatCheckBox views and a TextInputEditText are exposed as public
 * final fields, so callers read and change them directly. The layout declares no variables, so
 * there is no setter or getter. The concrete class decides which mapped view fills each field, and
 * the inflate and bind helpers pass the layout id to DataBindingUtil.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import mu.note.view.editor.publish.NotePriceEditRow;

public abstract class IncludeNotePublishPriceSettingBinding extends ViewDataBinding {
  public final LinearLayout linearLayout;
  /**
   * The concrete class fills this with bindings[0], the layout's root, so it contains the other
   * four views.
   */
  public final NotePriceEditRow priceEditRow;
  public final AppCompatCheckBox secondCheckBox;
  public final AppCompatCheckBox firstCheckBox;
  public final TextInputEditText editText;

  /**
   * Arguments arrive in field order; the concrete class passes mapped indices 3, 0, 2, 1 and 4, so
   * firstCheckBox is index 1 and secondCheckBox is index 2.
   */
  protected IncludeNotePublishPriceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout, NotePriceEditRow priceEditRow, AppCompatCheckBox secondCheckBox, AppCompatCheckBox firstCheckBox, TextInputEditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.priceEditRow = priceEditRow;
    this.secondCheckBox = secondCheckBox;
    this.firstCheckBox = firstCheckBox;
    this.editText = editText;
  }

  public static IncludeNotePublishPriceSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_note_publish_price_setting, root, attachToRoot);
  }

  public static IncludeNotePublishPriceSettingBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_note_publish_price_setting, null, false);
  }

  public static IncludeNotePublishPriceSettingBinding bind(View view) {
    return (IncludeNotePublishPriceSettingBinding) bind(null, view, mu.note.R.layout.include_note_publish_price_setting);
  }
}
