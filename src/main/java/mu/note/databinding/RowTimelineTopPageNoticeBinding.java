/*
 * Gives typed access to the image, label background, label text and description text of the
 * top-page notice row, and inflates or binds the row_timeline_top_page_notice layout through
 * DataBindingUtil. It declares no variables, so the views are filled by whoever holds the binding
 * rather than by binding expressions.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowTimelineTopPageNoticeBinding extends ViewDataBinding {

  public final android.widget.ImageView image;
  /**
   * Typed as a plain View, so callers reach only the View API on it, such as visibility or
   * background.
   */
  public final android.view.View labelBackground;
  public final android.widget.TextView labelText;
  public final android.widget.TextView descriptionText;

  protected RowTimelineTopPageNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image, android.view.View labelBackground, android.widget.TextView labelText, android.widget.TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.labelBackground = labelBackground;
    this.labelText = labelText;
    this.descriptionText = descriptionText;
  }

  /**
   * With attachToRoot false, root supplies only layout parameters and the caller adds the returned
   * root view itself.
   */
  public static RowTimelineTopPageNoticeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_timeline_top_page_notice, root, attachToRoot);
  }

  public static RowTimelineTopPageNoticeBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_timeline_top_page_notice, null, false);
  }

  public static RowTimelineTopPageNoticeBinding bind(View view) {
    return (RowTimelineTopPageNoticeBinding) bind(null, view, mu.note.R.layout.row_timeline_top_page_notice);
  }
}
