/*
 * Binding type for the dialog_user_popup layout that hands out 21 views as public final fields,
 * among them five item layouts each named with a matching badge image, an action button, a menu
 * image and the NestedScrollView scrollView. The fields are set once through the constructor,
 * which the subclass calls with views found in the inflated tree. The static helpers create the
 * binding by inflating the layout or by wrapping a view already inflated from it.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogUserPopupBinding extends ViewDataBinding {
  public final TextView nameText;
  public final TextView descriptionText;
  public final ImageView iconImage;
  public final TextView subtitleText;
  public final ConstraintLayout headerLayout;
  public final TextView countText;
  public final ImageView firstBadgeImage;
  public final LinearLayout firstItemLayout;
  public final ImageView secondBadgeImage;
  public final LinearLayout secondItemLayout;
  public final ImageView thirdBadgeImage;
  public final LinearLayout thirdItemLayout;
  public final ConstraintLayout contentLayout;
  public final ImageView fourthBadgeImage;
  public final LinearLayout fourthItemLayout;
  public final ImageView fifthBadgeImage;
  public final LinearLayout fifthItemLayout;
  public final AppCompatButton actionButton;
  public final ImageView menuImage;
  public final ConstraintLayout footerLayout;
  public final NestedScrollView scrollView;

  /**
   * The view arguments are assigned in the order they are declared, and a subclass must pass them
   * in that same order; swapping two of the same type, such as two LinearLayouts, would still
   * compile but wire the wrong view to a field.
   */
  protected DialogUserPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, TextView descriptionText, ImageView iconImage, TextView subtitleText, ConstraintLayout headerLayout, TextView countText, ImageView firstBadgeImage, LinearLayout firstItemLayout, ImageView secondBadgeImage, LinearLayout secondItemLayout, ImageView thirdBadgeImage, LinearLayout thirdItemLayout, ConstraintLayout contentLayout, ImageView fourthBadgeImage, LinearLayout fourthItemLayout, ImageView fifthBadgeImage, LinearLayout fifthItemLayout, AppCompatButton actionButton, ImageView menuImage, ConstraintLayout footerLayout, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.countText = countText;
    this.firstBadgeImage = firstBadgeImage;
    this.firstItemLayout = firstItemLayout;
    this.secondBadgeImage = secondBadgeImage;
    this.secondItemLayout = secondItemLayout;
    this.thirdBadgeImage = thirdBadgeImage;
    this.thirdItemLayout = thirdItemLayout;
    this.contentLayout = contentLayout;
    this.fourthBadgeImage = fourthBadgeImage;
    this.fourthItemLayout = fourthItemLayout;
    this.fifthBadgeImage = fifthBadgeImage;
    this.fifthItemLayout = fifthItemLayout;
    this.actionButton = actionButton;
    this.menuImage = menuImage;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
  }

  /**
   * The library picks the concrete binding class for the layout id, and attachToRoot decides
   * whether the new view is added to root.
   */
  public static DialogUserPopupBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.dialog_user_popup, root, attachToRoot);
  }

  public static DialogUserPopupBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.dialog_user_popup, null, false);
  }

  /**
   * Wraps a view already inflated from dialog_user_popup instead of inflating a new one, for when
   * the view tree exists already.
   */
  public static DialogUserPopupBinding bind(View view) {
    return (DialogUserPopupBinding) bind(null, view, mu.note.R.layout.dialog_user_popup);
  }
}
