/*
 * Exposes the message TextView and close ImageView of the include_trend_announcement layout, and
 * offers static ways to get a binding for it. The inflate overloads go through
 * DataBindingUtil.inflate, and bind wraps a view that is already inflated. Each returns the
 * binding that DataBindingUtil creates for that layout id.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeTrendAnnouncementBinding extends ViewDataBinding {

  public final android.widget.TextView messageText;
  public final android.widget.ImageView closeButton;

  protected IncludeTrendAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView messageText, android.widget.ImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.closeButton = closeButton;
  }

  public static IncludeTrendAnnouncementBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_trend_announcement, root, attachToRoot);
  }

  public static IncludeTrendAnnouncementBinding inflate(android.view.LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no parent-based layout
    // params.
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.include_trend_announcement, null, false);
  }

  public static IncludeTrendAnnouncementBinding bind(View view) {
    return (IncludeTrendAnnouncementBinding) bind(null, view, mu.note.R.layout.include_trend_announcement);
  }
}
