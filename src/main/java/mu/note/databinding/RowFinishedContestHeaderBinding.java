/*
 * Inflates or binds the finished-contest header row through DataBindingUtil with the
 * row_finished_contest_header layout. It exposes no child views, only the root held by
 * ViewDataBinding.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowFinishedContestHeaderBinding extends ViewDataBinding {

  protected RowFinishedContestHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot chooses whether the header is added to root at once or returned unattached with
   * root's layout parameters applied.
   */
  public static RowFinishedContestHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_finished_contest_header, root, attachToRoot);
  }

  public static RowFinishedContestHeaderBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_finished_contest_header, null, false);
  }

  public static RowFinishedContestHeaderBinding bind(View view) {
    return (RowFinishedContestHeaderBinding) bind(null, view, mu.note.R.layout.row_finished_contest_header);
  }
}
