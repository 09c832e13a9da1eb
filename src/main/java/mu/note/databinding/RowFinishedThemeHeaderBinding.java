/*
 * Exposes the single header text view of a finished-theme header row, and inflates or binds it
 * through DataBindingUtil with the row_finished_theme_header layout.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowFinishedThemeHeaderBinding extends ViewDataBinding {

  public final android.widget.TextView headerText;

  /**
   * headerText arrives from slot 1 of the mapped array built in RowFinishedThemeHeaderBindingImpl.
   */
  protected RowFinishedThemeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }

  public static RowFinishedThemeHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_finished_theme_header, root, attachToRoot);
  }

  /**
   * Returns an unattached header whose XML layout parameters wait for the parent that later adds
   * it.
   */
  public static RowFinishedThemeHeaderBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_finished_theme_header, null, false);
  }

  public static RowFinishedThemeHeaderBinding bind(View view) {
    return (RowFinishedThemeHeaderBinding) bind(null, view, mu.note.R.layout.row_finished_theme_header);
  }
}
