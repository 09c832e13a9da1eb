/*
 * Holds the Magazine shown in a pickup row and two of its views: a MagazineFollowButton and an
 * open TextView. setMagazine stores the model and invalidates the binding, so the next binding
 * pass reads the new magazine. The static methods inflate row_pickup_magazine or bind an existing
 * view from it, returning the binding for that layout.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowPickupMagazineBinding extends ViewDataBinding {
  protected mu.note.model.magazine.Magazine magazine;
  public mu.note.model.magazine.Magazine getMagazine() { return magazine; }

  /**
   * invalidateAll runs after every assignment, even when the same magazine or null is passed.
   */
  public void setMagazine(mu.note.model.magazine.Magazine magazine) {
    this.magazine = magazine;
    invalidateAll();
  }


  public final mu.note.widget.button.MagazineFollowButton followButton;
  public final android.widget.TextView openButton;

  /**
   * The follow button comes before the open view here, matching the order of the fields.
   */
  protected RowPickupMagazineBinding(Object _bindingComponent, View _root, int _localFieldCount, mu.note.widget.button.MagazineFollowButton followButton, android.widget.TextView openButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followButton = followButton;
    this.openButton = openButton;
  }

  public static RowPickupMagazineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_pickup_magazine, root, attachToRoot);
  }

  public static RowPickupMagazineBinding inflate(android.view.LayoutInflater inflater) {
    // The view is inflated without a parent and is not attached, so adding it to a hierarchy is
    // left to the caller.
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_pickup_magazine, null, false);
  }

  public static RowPickupMagazineBinding bind(View view) {
    return (RowPickupMagazineBinding) bind(null, view, mu.note.R.layout.row_pickup_magazine);
  }
}
