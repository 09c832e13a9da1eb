/*
 * Exposes the card, banner, text and button views of a contest row, and creates or attaches that
 * binding through DataBindingUtil with the row_contest layout. Mapping the views and tracking
 * dirty state are left to RowContestBindingImpl.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowContestBinding extends ViewDataBinding {

  public final com.google.android.material.card.MaterialCardView cardView;
  public final android.widget.ImageView bannerImageView;
  public final android.widget.TextView nameView;
  public final android.widget.TextView sponsorButton;
  public final android.widget.TextView messageView;
  public final android.widget.TextView countView;
  public final android.widget.TextView closeDateView;
  public final android.widget.TextView noteButton;

  /**
   * RowContestBindingImpl passes zero as _localFieldCount, so no observable fields are tracked.
   * The view arguments arrive already cast from its mapped view array.
   */
  protected RowContestBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.card.MaterialCardView cardView, android.widget.ImageView bannerImageView, android.widget.TextView nameView, android.widget.TextView sponsorButton, android.widget.TextView messageView, android.widget.TextView countView, android.widget.TextView closeDateView, android.widget.TextView noteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.bannerImageView = bannerImageView;
    this.nameView = nameView;
    this.sponsorButton = sponsorButton;
    this.messageView = messageView;
    this.countView = countView;
    this.closeDateView = closeDateView;
    this.noteButton = noteButton;
  }

  /**
   * When attachToRoot is true, the inflated row is added to root. When it is false, root only
   * supplies layout parameters and the row comes back unattached.
   */
  public static RowContestBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_contest, root, attachToRoot);
  }

  /**
   * With no parent, the row's root layout parameters from XML are not applied until some parent
   * later adds it.
   */
  public static RowContestBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_contest, null, false);
  }

  public static RowContestBinding bind(View view) {
    return (RowContestBinding) bind(null, view, mu.note.R.layout.row_contest);
  }
}
