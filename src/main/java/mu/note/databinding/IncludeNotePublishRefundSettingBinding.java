/*
 * Gives typed entry points for the include_note_publish_refund_setting layout, which exposes no
 * view fields and declares no variables. The two inflate overloads differ only in parent handling:
 * one takes a parent and attach flag, the other inflates detached with a null parent. bind wraps a
 * view that is already inflated, using a null binding component.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeNotePublishRefundSettingBinding extends ViewDataBinding {

  protected IncludeNotePublishRefundSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static IncludeNotePublishRefundSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_note_publish_refund_setting, root, attachToRoot);
  }

  public static IncludeNotePublishRefundSettingBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_note_publish_refund_setting, null, false);
  }

  public static IncludeNotePublishRefundSettingBinding bind(View view) {
    return (IncludeNotePublishRefundSettingBinding) bind(null, view, mu.note.R.layout.include_note_publish_refund_setting);
  }
}
