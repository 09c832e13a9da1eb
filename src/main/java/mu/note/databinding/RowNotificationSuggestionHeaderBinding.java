/*
 * Exposes the five views of the notification suggestion header row: root layout, image, button and
 * two text views. The static methods inflate row_notification_suggestion_header or bind an
 * existing view, and the binding they return fills these final fields once in its constructor.
 * There is no variable to set, so callers fill the views directly through the fields.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RowNotificationSuggestionHeaderBinding extends ViewDataBinding {
  public final ImageView imageView;
  public final ConstraintLayout rootLayout;
  public final AppCompatButton button;
  public final TextView secondTextView;
  public final TextView firstTextView;

  /**
   * The parameter order is image, root layout, button, second text, first text, and it does not
   * follow the order of the view indexes. A subclass must pass each view into its matching slot,
   * or the final fields will point at the wrong widgets.
   */
  protected RowNotificationSuggestionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, ConstraintLayout rootLayout, AppCompatButton button, TextView secondTextView, TextView firstTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.button = button;
    this.secondTextView = secondTextView;
    this.firstTextView = firstTextView;
  }

  /**
   * When attachToRoot is true the view is added to root; in both cases root supplies the layout
   * params.
   */
  public static RowNotificationSuggestionHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_notification_suggestion_header, root, attachToRoot);
  }

  public static RowNotificationSuggestionHeaderBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_notification_suggestion_header, null, false);
  }

  public static RowNotificationSuggestionHeaderBinding bind(View view) {
    return (RowNotificationSuggestionHeaderBinding) bind(null, view, mu.note.R.layout.row_notification_suggestion_header);
  }
}
