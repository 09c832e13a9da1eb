/*
 * Gives typed access to the recycler view in the trend hashtag list row, and inflates or binds the
 * row_timeline_trend_hash_tag_list layout through DataBindingUtil; it holds no variables.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowTimelineTrendHashTagListBinding extends ViewDataBinding {

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected RowTimelineTrendHashTagListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * With attachToRoot false, root supplies only layout parameters and the caller adds the returned
   * root view itself.
   */
  public static RowTimelineTrendHashTagListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_timeline_trend_hash_tag_list, root, attachToRoot);
  }

  /**
   * Inflates with no parent, so layout parameters from the layout's root element are not applied.
   */
  public static RowTimelineTrendHashTagListBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_timeline_trend_hash_tag_list, null, false);
  }

  public static RowTimelineTrendHashTagListBinding bind(View view) {
    return (RowTimelineTrendHashTagListBinding) bind(null, view, mu.note.R.layout.row_timeline_trend_hash_tag_list);
  }
}
