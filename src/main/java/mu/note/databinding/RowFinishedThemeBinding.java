/*
 * Exposes the title, sponsor, count and color text views of a finished-theme row, and inflates or
 * binds it through DataBindingUtil with the row_finished_theme layout.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowFinishedThemeBinding extends ViewDataBinding {

  public final android.widget.TextView titleText;
  public final android.widget.TextView sponsorText;
  public final android.widget.TextView countText;
  public final android.widget.TextView colorText;

  /**
   * Stores the four text views as final fields so callers write them directly.
   * RowFinishedThemeBindingImpl passes zero as the local field count, so nothing is observed.
   */
  protected RowFinishedThemeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, android.widget.TextView sponsorText, android.widget.TextView countText, android.widget.TextView colorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.sponsorText = sponsorText;
    this.countText = countText;
    this.colorText = colorText;
  }

  public static RowFinishedThemeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_finished_theme, root, attachToRoot);
  }

  public static RowFinishedThemeBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_finished_theme, null, false);
  }

  /**
   * bind reuses an existing view tree built from row_finished_theme instead of inflating a new
   * one.
   */
  public static RowFinishedThemeBinding bind(View view) {
    return (RowFinishedThemeBinding) bind(null, view, mu.note.R.layout.row_finished_theme);
  }
}
