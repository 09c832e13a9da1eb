/*
 * Holds direct references to the views of the email sign-up screen and the SignUpWithMailViewModel
 * they are bound to. The constructor takes the views in a fixed positional order and stores each
 * one in a public final field. A subclass supplies the actual binding logic.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mu.note.presentation.login.SignUpWithMailViewModel;

public abstract class ActivitySignupWithMailBinding extends ViewDataBinding {

    public final TextInputLayout emailLayout;
    public final IncludeToolbarBinding toolbar;
    public final TextInputEditText nameInput;
    public final FrameLayout progressFrame;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText confirmInput;
    public final TextInputLayout confirmLayout;
    public final AppCompatButton submitButton;
    public final TextView titleText;
    /**
     * Protected so the implementing subclass can read it directly while building its bindings.
     */
    protected SignUpWithMailViewModel viewModel;
    public SignUpWithMailViewModel getViewModel() { return viewModel; }
    /**
     * Storing a new view model calls invalidateAll, which makes the next binding pass refresh
     * every bound value rather than only changed ones.
     */
    public void setViewModel(SignUpWithMailViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }
    public final ConstraintLayout contentLayout;
    public final TextView footerText;

    public ActivitySignupWithMailBinding(Object obj, View view,
                                         TextInputLayout textInputLayout, IncludeToolbarBinding includeToolbarBinding,
                                         TextInputEditText textInputEditText, FrameLayout frameLayout,
                                         TextInputEditText textInputEditText2,
                                         TextInputLayout textInputLayout2,
                                         TextInputEditText textInputEditText3,
                                         TextInputLayout textInputLayout3,
                                         AppCompatButton appCompatButton, TextView textView,
                                         ConstraintLayout constraintLayout, TextView textView2) {
        // 15 is the number of observable field slots passed to ViewDataBinding. Each localFieldId
        // a subclass reports to onFieldChange must fall within it.
        super(obj, view, 15);
        // Arguments are assigned in declaration order, so callers must pass the views in exactly
        // the order of the parameter list.
        this.emailLayout = textInputLayout;
        this.toolbar = includeToolbarBinding;
        this.nameInput = textInputEditText;
        this.progressFrame = frameLayout;
        this.passwordInput = textInputEditText2;
        this.passwordLayout = textInputLayout2;
        this.confirmInput = textInputEditText3;
        this.confirmLayout = textInputLayout3;
        this.submitButton = appCompatButton;
        this.titleText = textView;
        this.contentLayout = constraintLayout;
        this.footerText = textView2;
    }
}
