/*
 * Exposes the card, hashtag, name, sponsor, message, count and state views and two button views of
 * a lighter contest row. It inflates or binds that row through DataBindingUtil with the
 * row_contest_light layout.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowContestLightBinding extends ViewDataBinding {

  public final com.google.android.material.card.MaterialCardView cardView;
  public final android.widget.TextView hashTagView;
  public final android.widget.TextView nameView;
  public final android.widget.TextView sponsorView;
  public final android.widget.TextView messageView;
  public final android.widget.TextView countView;
  public final android.widget.TextView stateView;
  public final android.widget.TextView hashTagButton;
  public final android.widget.TextView noteButton;

  /**
   * The nine views are stored as final fields, so callers set text and listeners on them directly.
   * _localFieldCount is zero as passed by RowContestLightBindingImpl.
   */
  protected RowContestLightBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.card.MaterialCardView cardView, android.widget.TextView hashTagView, android.widget.TextView nameView, android.widget.TextView sponsorView, android.widget.TextView messageView, android.widget.TextView countView, android.widget.TextView stateView, android.widget.TextView hashTagButton, android.widget.TextView noteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.hashTagView = hashTagView;
    this.nameView = nameView;
    this.sponsorView = sponsorView;
    this.messageView = messageView;
    this.countView = countView;
    this.stateView = stateView;
    this.hashTagButton = hashTagButton;
    this.noteButton = noteButton;
  }

  /**
   * With attachToRoot false, the row is returned unattached and root is used only for layout
   * parameters.
   */
  public static RowContestLightBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_contest_light, root, attachToRoot);
  }

  /**
   * Passing a null parent means no parent layout parameters apply at inflation.
   */
  public static RowContestLightBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_contest_light, null, false);
  }

  /**
   * Looks up or creates the binding for an already inflated view under row_contest_light.
   */
  public static RowContestLightBinding bind(View view) {
    return (RowContestLightBinding) bind(null, view, mu.note.R.layout.row_contest_light);
  }
}
