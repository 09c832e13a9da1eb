/*
 * Defines the binding contract for the include_note_publish_reserve_setting layout. Its
 * SwitchCompat and the enclosing LinearLayout are exposed as public final fields. The layout
 * declares no variables, so callers toggle or read these views directly. Both inflate overloads
 * and bind pass the layout id to DataBindingUtil.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeNotePublishReserveSettingBinding extends ViewDataBinding {
  public final SwitchCompat reserveSwitch;
  /**
   * The concrete class passes bindings[0], the layout's root, so changing its visibility also
   * affects reserveSwitch, which sits inside it.
   */
  public final LinearLayout reserveLayout;

  protected IncludeNotePublishReserveSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchCompat reserveSwitch, LinearLayout reserveLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reserveSwitch = reserveSwitch;
    this.reserveLayout = reserveLayout;
  }

  public static IncludeNotePublishReserveSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_note_publish_reserve_setting, root, attachToRoot);
  }

  public static IncludeNotePublishReserveSettingBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_note_publish_reserve_setting, null, false);
  }

  public static IncludeNotePublishReserveSettingBinding bind(View view) {
    return (IncludeNotePublishReserveSettingBinding) bind(null, view, mu.note.R.layout.include_note_publish_reserve_setting);
  }
}
