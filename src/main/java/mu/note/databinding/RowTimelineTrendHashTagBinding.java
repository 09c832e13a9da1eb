/*
 * Holds the trend pickup shown in a trend hashtag row together with its root constraint layout,
 * sponsor text and hide button, and inflates or binds the row_timeline_trend_hash_tag layout
 * through DataBindingUtil. Setting the pickup invalidates all bindings, so the subclass re-reads
 * the pickup's name and sponsor on the next rebind.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowTimelineTrendHashTagBinding extends ViewDataBinding {
  protected mu.note.model.hashTag.PagerTrendPickup pickup;
  public mu.note.model.hashTag.PagerTrendPickup getPickup() { return pickup; }

  public void setPickup(mu.note.model.hashTag.PagerTrendPickup pickup) {
    this.pickup = pickup;
    // Any assignment, including null or the same pickup, raises the dirty bit and requests a
    // rebind; a null pickup clears both texts.
    invalidateAll();
  }


  public final androidx.constraintlayout.widget.ConstraintLayout rootConstraint;
  public final android.widget.TextView sponsor;
  public final android.widget.ImageView hideButton;

  protected RowTimelineTrendHashTagBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootConstraint, android.widget.TextView sponsor, android.widget.ImageView hideButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootConstraint = rootConstraint;
    this.sponsor = sponsor;
    this.hideButton = hideButton;
  }

  public static RowTimelineTrendHashTagBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_timeline_trend_hash_tag, root, attachToRoot);
  }

  /**
   * Inflates with no parent, so layout parameters from the layout's root element are not applied.
   */
  public static RowTimelineTrendHashTagBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_timeline_trend_hash_tag, null, false);
  }

  public static RowTimelineTrendHashTagBinding bind(View view) {
    return (RowTimelineTrendHashTagBinding) bind(null, view, mu.note.R.layout.row_timeline_trend_hash_tag);
  }
}
