/*
 * Inflates or binds the timeline_pinned_banner_row layout through DataBindingUtil; the binding
 * exposes no child views or variables, only the root view inherited from ViewDataBinding.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class TimelinePinnedBannerRowBinding extends ViewDataBinding {

  protected TimelinePinnedBannerRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static TimelinePinnedBannerRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.timeline_pinned_banner_row, root, attachToRoot);
  }

  /**
   * Inflates with no parent and unattached, leaving placement to the caller.
   */
  public static TimelinePinnedBannerRowBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.timeline_pinned_banner_row, null, false);
  }

  /**
   * Casts the binding found or created for an already inflated view of this layout.
   */
  public static TimelinePinnedBannerRowBinding bind(View view) {
    return (TimelinePinnedBannerRowBinding) bind(null, view, mu.note.R.layout.timeline_pinned_banner_row);
  }
}
