/*
 * Exposes the title text and icon views of a contest header row, and inflates or binds that row
 * through DataBindingUtil with the row_contest_header layout.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowContestHeaderBinding extends ViewDataBinding {

  public final android.widget.TextView titleView;
  public final android.widget.ImageView iconButton;

  /**
   * RowContestHeaderBindingImpl passes zero local fields, so nothing observable is tracked for
   * this header.
   */
  protected RowContestHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleView, android.widget.ImageView iconButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconButton = iconButton;
  }

  public static RowContestHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_contest_header, root, attachToRoot);
  }

  public static RowContestHeaderBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_contest_header, null, false);
  }

  /**
   * Maps an already built view tree under the row_contest_header layout id instead of inflating a
   * new one.
   */
  public static RowContestHeaderBinding bind(View view) {
    return (RowContestHeaderBinding) bind(null, view, mu.note.R.layout.row_contest_header);
  }
}
