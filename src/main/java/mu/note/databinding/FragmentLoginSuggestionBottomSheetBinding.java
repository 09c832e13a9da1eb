/*
 * Declares the typed surface of the login suggestion bottom sheet's binding. It holds a slot for
 * the view model, written by the abstract setter a subclass provides and read back by the getter.
 * It also keeps final references to two LinearLayouts, four ImageViews and one AppCompatTextView,
 * all passed in through the constructor.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import mu.note.presentation.bottomSheet.fragment.LoginSuggestionBottomSheetDialogViewModel;

public abstract class FragmentLoginSuggestionBottomSheetBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * The setter writes this public field, and the getter returns it without triggering a rebind.
   */
  public LoginSuggestionBottomSheetDialogViewModel mLoginSuggestionViewModel;

    public abstract void setLoginSuggestionViewModel(LoginSuggestionBottomSheetDialogViewModel loginSuggestionViewModel);

    public LoginSuggestionBottomSheetDialogViewModel getLoginSuggestionViewModel() {
        return mLoginSuggestionViewModel;
    }

  public final LinearLayout bottomLayout;

  public final ImageView bottomLayoutLeft;

  public final LinearLayout topLayout;

  public final ImageView bottomLayoutRight;

  public final ImageView topLayoutRight;

  public final AppCompatTextView messageText;

  public final ImageView topLayoutWatermark;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentLoginSuggestionBottomSheetBinding(Object _bindingComponent, View _root,
      LinearLayout bottomLayout, ImageView bottomLayoutLeft, LinearLayout topLayout,
      ImageView bottomLayoutRight, ImageView topLayoutRight, AppCompatTextView messageText,
      ImageView topLayoutWatermark) {
    // The 7 passed to ViewDataBinding is the number of observable local field ids a subclass may
    // register.
    super(_bindingComponent, _root, 7);
    this.bottomLayout = bottomLayout;
    this.bottomLayoutLeft = bottomLayoutLeft;
    this.topLayout = topLayout;
    this.bottomLayoutRight = bottomLayoutRight;
    this.topLayoutRight = topLayoutRight;
    this.messageText = messageText;
    this.topLayoutWatermark = topLayoutWatermark;
  }
}
