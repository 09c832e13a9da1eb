/*
 * Declares the views of the top article header, including the included trend announcement binding,
 * and two nullable Boolean variables. A subclass turns these variables into the visibility of the
 * welcome banner, the trend container and a divider. The setters are abstract, and the getters
 * return the last stored values, which stay null until set.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RowTopArticleContentHeaderBinding extends ViewDataBinding {
  public final RecyclerView categoryRecyclerView;

  /**
   * Child binding of the included trend announcement layout; the subclass registers it as
   * contained and runs its bindings at the end of its own pass.
   */
  public final IncludeTrendAnnouncementBinding trendAnnouncementInclude;

  public final LinearLayoutCompat welcomeContainer;

  public final ConstraintLayout trendContainer;

  public final ImageView welcomeCloseButton;

  public final AppCompatButton welcomeLoginButton;

  public final AppCompatButton welcomeSignUpButton;

  /**
   * Boxed, so it can be null; the subclass unboxes null to false.
   */
  public Boolean mShowWelcomeBanner;

  public Boolean mShowRecommendedTrend;

  public RowTopArticleContentHeaderBinding(Object _bindingComponent, View _root,
      RecyclerView categoryRecyclerView,
      IncludeTrendAnnouncementBinding trendAnnouncementInclude,
      LinearLayoutCompat welcomeContainer, ConstraintLayout trendContainer,
      ImageView welcomeCloseButton, AppCompatButton welcomeLoginButton,
      AppCompatButton welcomeSignUpButton) {
    // Passes 1 local field, matching the single localFieldId, 0, that the subclass handles in
    // onFieldChange for the included binding.
    super(_bindingComponent, _root, 1);
    this.categoryRecyclerView = categoryRecyclerView;
    this.trendAnnouncementInclude = trendAnnouncementInclude;
    this.welcomeContainer = welcomeContainer;
    this.trendContainer = trendContainer;
    this.welcomeCloseButton = welcomeCloseButton;
    this.welcomeLoginButton = welcomeLoginButton;
    this.welcomeSignUpButton = welcomeSignUpButton;
  }

  public abstract void setShowWelcomeBanner(Boolean showWelcomeBanner);

  public Boolean getShowWelcomeBanner() {
    return mShowWelcomeBanner;
  }

  public Boolean getShowRecommendedTrend() {
    return mShowRecommendedTrend;
  }

  public abstract void setShowRecommendedTrend(Boolean showRecommendedTrend);
}
