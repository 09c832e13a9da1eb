/*
 * Declares typed handles for the account settings screen's views and the AccountSettingViewModel
 * variable they are bound against. A concrete binding locates every view and passes each one into
 * the single constructor. The constructor stores each view in the final field of the same name and
 * hands the root view and a slot count of 73 to ViewDataBinding. Callers then work with views
 * through these fields and supply the view model through setViewModel, which the concrete binding
 * implements. getViewModel only reads that value back, and no view updates are computed in this
 * class.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.presentation.setting.fragment.AccountSettingViewModel;

public abstract class FragmentAccountSettingBinding extends ViewDataBinding {
  /**
   * Holds 0, but it is assigned in the static block rather than at the declaration, so it is not a
   * compile-time constant. Code that reads it gets the value at run time instead of a copy inlined
   * when that code was compiled.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppCompatTextView changeEmailText;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The three divider fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final AppCompatTextView deleteText;

  @NonNull
  public final ConstraintLayout deleteLayout;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatTextView footerSubtext;

  @NonNull
  public final AppCompatButton footerButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final AppCompatImageView helpIcon;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Public and unannotated, this field is null until a view model is supplied. Because it is not
   * final, code that assigns it directly skips whatever the implementing setViewModel does beyond
   * storing the value.
   */
  public AccountSettingViewModel mViewModel;

    /**
     * Abstract, so each concrete binding decides how storing a new view model schedules view
     * updates.
     */
    public abstract void setViewModel(AccountSettingViewModel viewModel);

    /**
     * Returns whatever mViewModel currently holds, which is null before any view model is set; it
     * does no lookup and triggers no rebinding.
     */
    public AccountSettingViewModel getViewModel() {
        return mViewModel;
    }

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final AppCompatButton logoutButton;

  @NonNull
  public final AppCompatTextView listHeader;

  @NonNull
  public final RecyclerView settingsList;

  @NonNull
  public final TextView pinText;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final ImageView passwordIcon;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The Space views only reserve room, yet each still has a field and a constructor parameter.
   * Dropping one therefore means changing the constructor signature and every call that passes
   * arguments by position.
   */
  @NonNull
  public final Space spaceEight;

  @NonNull
  public final Space spaceEleven;

  @NonNull
  public final Space spaceFive;

  @NonNull
  public final Space spaceFour;

  @NonNull
  public final Space spaceNine;

  @NonNull
  public final Space spaceOne;

  @NonNull
  public final Space spaceSeven;

  @NonNull
  public final Space spaceSix;

  @NonNull
  public final Space spaceTen;

  @NonNull
  public final Space spaceThree;

  @NonNull
  public final Space spaceTwo;

  /**
   * tipOne, tipThree and tipTwo are declared, and taken by the constructor, in that order rather
   * than numeric order. Positional arguments must follow the signature, not the names.
   */
  @NonNull
  public final AppCompatTextView tipOne;

  @NonNull
  public final AppCompatTextView tipThree;

  @NonNull
  public final AppCompatTextView tipTwo;

  @NonNull
  public final TextView titleText;

  /**
   * Thirty option text fields follow, numbered 01 to 30 with two digits. Each matches a
   * constructor parameter of the same name, and the constructor takes them in that numeric order.
   */
  @NonNull
  public final AppCompatTextView optionText01;

  @NonNull
  public final AppCompatTextView optionText02;

  @NonNull
  public final AppCompatTextView optionText03;

  @NonNull
  public final AppCompatTextView optionText04;

  @NonNull
  public final AppCompatTextView optionText05;

  @NonNull
  public final AppCompatTextView optionText06;

  @NonNull
  public final AppCompatTextView optionText07;

  @NonNull
  public final AppCompatTextView optionText08;

  @NonNull
  public final AppCompatTextView optionText09;

  @NonNull
  public final AppCompatTextView optionText10;

  @NonNull
  public final AppCompatTextView optionText11;

  @NonNull
  public final AppCompatTextView optionText12;

  @NonNull
  public final AppCompatTextView optionText13;

  @NonNull
  public final AppCompatTextView optionText14;

  @NonNull
  public final AppCompatTextView optionText15;

  @NonNull
  public final AppCompatTextView optionText16;

  @NonNull
  public final AppCompatTextView optionText17;

  @NonNull
  public final AppCompatTextView optionText18;

  @NonNull
  public final AppCompatTextView optionText19;

  @NonNull
  public final AppCompatTextView optionText20;

  @NonNull
  public final AppCompatTextView optionText21;

  @NonNull
  public final AppCompatTextView optionText22;

  @NonNull
  public final AppCompatTextView optionText23;

  @NonNull
  public final AppCompatTextView optionText24;

  @NonNull
  public final AppCompatTextView optionText25;

  @NonNull
  public final AppCompatTextView optionText26;

  @NonNull
  public final AppCompatTextView optionText27;

  @NonNull
  public final AppCompatTextView optionText28;

  @NonNull
  public final AppCompatTextView optionText29;

  @NonNull
  public final AppCompatTextView optionText30;

  @NonNull
  public final AppCompatTextView sectionOne;

  @NonNull
  public final AppCompatTextView sectionThree;

  @NonNull
  public final AppCompatTextView sectionTwo;

  @NonNull
  public final TextView versionText;

  /**
   * Parameters arrive in a different order from the field declarations, so a caller must match
   * this signature position by position. Many neighbouring parameters share a type, such as the
   * thirty AppCompatTextView options or the Space views. A swapped argument therefore still
   * compiles and only shows up as the wrong view behind a field.
   */
  public FragmentAccountSettingBinding(Object _bindingComponent, View _root, View dividerOne,
      ConstraintLayout deleteLayout, ConstraintLayout footerLayout, LinearLayout avatarLayout,
      ImageView avatarImage, LinearLayout emailLayout, ImageView backButton, View dividerTwo,
      View dividerThree, TextView headerText, ImageView closeIcon, TextView hintText,
      AppCompatButton footerButton, AppCompatTextView changeEmailText, TextView nicknameText,
      ImageView emailIcon, TextView bioText, ImageView pinIcon, AppCompatTextView deleteText,
      ConstraintLayout nameLayout,
      AppCompatTextView optionText01, AppCompatTextView optionText02,
      AppCompatTextView optionText03, AppCompatTextView optionText04,
      AppCompatTextView optionText05, AppCompatTextView optionText06,
      AppCompatTextView optionText07, AppCompatTextView optionText08,
      AppCompatTextView optionText09, AppCompatTextView optionText10,
      AppCompatTextView optionText11, AppCompatTextView optionText12,
      AppCompatTextView optionText13, AppCompatTextView optionText14,
      AppCompatTextView optionText15, AppCompatTextView optionText16,
      AppCompatTextView optionText17, AppCompatTextView optionText18,
      AppCompatTextView optionText19, AppCompatTextView optionText20,
      AppCompatTextView optionText21, AppCompatTextView optionText22,
      AppCompatTextView optionText23, AppCompatTextView optionText24,
      AppCompatTextView optionText25, AppCompatTextView optionText26,
      AppCompatTextView optionText27, AppCompatTextView optionText28,
      AppCompatTextView optionText29, AppCompatTextView optionText30,
      ConstraintLayout profileLayout, AppCompatTextView emptyText, AppCompatTextView footerText,
      AppCompatButton logoutButton, ProgressBar loadingIndicator, AppCompatTextView footerSubtext,
      RecyclerView settingsList, AppCompatTextView listHeader, LinearLayout contentLayout,
      ScrollView scrollView, AppCompatTextView sectionOne, AppCompatTextView sectionThree,
      AppCompatTextView sectionTwo, Space spaceEight, Space spaceEleven, Space spaceFive,
      Space spaceFour, Space spaceNine, Space spaceOne, Space spaceSeven, Space spaceSix,
      Space spaceTen, Space spaceThree, Space spaceTwo, TextView pinText, TextView passwordText,
      TextView titleText, ImageView passwordIcon, TextView versionText,
      AppCompatImageView helpIcon, AppCompatTextView tipOne, AppCompatTextView tipThree,
      AppCompatTextView tipTwo) {
    // The 73 tells ViewDataBinding how many observable local fields this binding may register, and
    // it sizes the listener storage kept per slot. Any slot index a concrete binding registers
    // with must stay below 73.
    super(_bindingComponent, _root, 73);
    // Each argument is copied into its same-named field, one assignment per parameter, with no
    // null checks. The order of these assignments carries no meaning, since none of them reads
    // another field.
    this.dividerOne = dividerOne;
    this.deleteLayout = deleteLayout;
    this.footerLayout = footerLayout;
    this.avatarLayout = avatarLayout;
    this.avatarImage = avatarImage;
    this.emailLayout = emailLayout;
    this.backButton = backButton;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.headerText = headerText;
    this.closeIcon = closeIcon;
    this.hintText = hintText;
    this.footerButton = footerButton;
    this.changeEmailText = changeEmailText;
    this.nicknameText = nicknameText;
    this.emailIcon = emailIcon;
    this.bioText = bioText;
    this.pinIcon = pinIcon;
    this.deleteText = deleteText;
    this.nameLayout = nameLayout;
    this.optionText01 = optionText01;
    this.optionText02 = optionText02;
    this.optionText03 = optionText03;
    this.optionText04 = optionText04;
    this.optionText05 = optionText05;
    this.optionText06 = optionText06;
    this.optionText07 = optionText07;
    this.optionText08 = optionText08;
    this.optionText09 = optionText09;
    this.optionText10 = optionText10;
    this.optionText11 = optionText11;
    this.optionText12 = optionText12;
    this.optionText13 = optionText13;
    this.optionText14 = optionText14;
    this.optionText15 = optionText15;
    this.optionText16 = optionText16;
    this.optionText17 = optionText17;
    this.optionText18 = optionText18;
    this.optionText19 = optionText19;
    this.optionText20 = optionText20;
    this.optionText21 = optionText21;
    this.optionText22 = optionText22;
    this.optionText23 = optionText23;
    this.optionText24 = optionText24;
    this.optionText25 = optionText25;
    this.optionText26 = optionText26;
    this.optionText27 = optionText27;
    this.optionText28 = optionText28;
    this.optionText29 = optionText29;
    this.optionText30 = optionText30;
    this.profileLayout = profileLayout;
    this.emptyText = emptyText;
    this.footerText = footerText;
    this.logoutButton = logoutButton;
    this.loadingIndicator = loadingIndicator;
    this.footerSubtext = footerSubtext;
    this.settingsList = settingsList;
    this.listHeader = listHeader;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.sectionOne = sectionOne;
    this.sectionThree = sectionThree;
    this.sectionTwo = sectionTwo;
    this.spaceEight = spaceEight;
    this.spaceEleven = spaceEleven;
    this.spaceFive = spaceFive;
    this.spaceFour = spaceFour;
    this.spaceNine = spaceNine;
    this.spaceOne = spaceOne;
    this.spaceSeven = spaceSeven;
    this.spaceSix = spaceSix;
    this.spaceTen = spaceTen;
    this.spaceThree = spaceThree;
    this.spaceTwo = spaceTwo;
    this.pinText = pinText;
    this.passwordText = passwordText;
    this.titleText = titleText;
    this.passwordIcon = passwordIcon;
    this.versionText = versionText;
    this.helpIcon = helpIcon;
    this.tipOne = tipOne;
    this.tipThree = tipThree;
    this.tipTwo = tipTwo;
  }
}
