/*
 * Holds the view references for a login screen: top and bottom image areas, a title, email and
 * password inputs, a submit button, a footer text and a divider. The view model sits in a public
 * field, and the subclass implements the setter and decides how setting it triggers a rebind.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import mu.note.presentation.login.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    /**
     * Public and not final, so code outside this class can replace the model without going through
     * setViewModel, and then no rebind happens.
     */
    public LoginViewModel mViewModel;

    /**
     * Left abstract so the implementing class decides how a new model is stored and bound.
     */
    public abstract void setViewModel(LoginViewModel viewModel);

    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    public final LinearLayout topLayout;

    public final ImageView topImage;

    public final LinearLayout bottomLayout;

    public final ImageView bottomImage;

    public final TextView titleText;

    public final AppCompatButton submitButton;

    public final TextInputEditText emailInput;

    /**
     * The password input is held separately from this FrameLayout, which is its container in the
     * layout.
     */
    public final FrameLayout passwordLayout;

    public final TextInputEditText passwordInput;

    public final TextView footerText;

    /**
     * A plain View reference, because the divider needs no widget-specific methods.
     */
    public final View divider;

    public ActivityLoginBinding(
            Object _bindingComponent,
            View _root,
            LinearLayout topLayout,
            ImageView topImage,
            LinearLayout bottomLayout,
            ImageView bottomImage,
            TextView titleText,
            AppCompatButton submitButton,
            TextInputEditText emailInput,
            FrameLayout passwordLayout,
            TextInputEditText passwordInput,
            TextView footerText,
            View divider
    ) {
        // The 14 sets how many observed fields the base class tracks for this layout.
        super(_bindingComponent, _root, 14);
        this.topLayout = topLayout;
        this.topImage = topImage;
        this.bottomLayout = bottomLayout;
        this.bottomImage = bottomImage;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.footerText = footerText;
        this.divider = divider;
    }
}
