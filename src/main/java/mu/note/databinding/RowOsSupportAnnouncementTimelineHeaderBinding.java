/*
 * Exposes the five views of the announcement timeline header row: container, title, message, image
 * and action button. Callers get an instance from the static inflate or bind methods and then
 * reach the widgets through the final fields, since the binding has no variable that would fill
 * them.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RowOsSupportAnnouncementTimelineHeaderBinding extends ViewDataBinding {
  public final ImageView imageView;
  public final AppCompatButton actionButton;
  public final TextView messageText;
  public final ConstraintLayout container;
  public final TextView titleText;

  /**
   * Arguments come as image, action button, message, container, title. That order matches neither
   * the field names nor the view indexes, so it must be kept exactly.
   */
  protected RowOsSupportAnnouncementTimelineHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, AppCompatButton actionButton, TextView messageText, ConstraintLayout container, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.actionButton = actionButton;
    this.messageText = messageText;
    this.container = container;
    this.titleText = titleText;
  }

  /**
   * root provides the layout params, and attachToRoot decides whether the new view is also added
   * to it.
   */
  public static RowOsSupportAnnouncementTimelineHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_os_support_announcement_timeline_header, root, attachToRoot);
  }

  /**
   * This form leaves the root without a parent or layout params; the caller adds it later.
   */
  public static RowOsSupportAnnouncementTimelineHeaderBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_os_support_announcement_timeline_header, null, false);
  }

  public static RowOsSupportAnnouncementTimelineHeaderBinding bind(View view) {
    return (RowOsSupportAnnouncementTimelineHeaderBinding) bind(null, view, mu.note.R.layout.row_os_support_announcement_timeline_header);
  }
}
