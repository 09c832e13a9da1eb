/*
 * Declares the binding for the sign-up or login screen. It exposes the container and social
 * layouts, the logo, icon and help images, the submit button and the included toolbar binding,
 * plus the SignupOrLoginViewModel that subclasses bind from. setViewModel stores the model and
 * calls invalidateAll, so the next binding pass refreshes all views from it.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import mu.note.presentation.login.SignupOrLoginViewModel;

public abstract class ActivitySignupOrLoginBinding extends ViewDataBinding {

    public final LinearLayout containerLayout;
    public final ImageView helpImage;
    public final ImageView iconImage;
    public final ImageView logoImage;
    public final IncludeToolbarBinding toolbarBinding;
    public final LinearLayout socialLayout;
    public final AppCompatButton submitButton;
    protected SignupOrLoginViewModel viewModel;
    public SignupOrLoginViewModel getViewModel() { return viewModel; }
    public void setViewModel(SignupOrLoginViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

    public ActivitySignupOrLoginBinding(final Object o, final View view, final LinearLayout containerLayout, final ImageView logoImage, final LinearLayout socialLayout, final ImageView iconImage, final IncludeToolbarBinding toolbarBinding, final AppCompatButton submitButton, final ImageView helpImage) {
        // The 7 tells the base class how many local field slots a subclass may observe.
        super(o, view, 7);
        this.containerLayout = containerLayout;
        this.logoImage = logoImage;
        this.socialLayout = socialLayout;
        this.iconImage = iconImage;
        this.toolbarBinding = toolbarBinding;
        this.submitButton = submitButton;
        this.helpImage = helpImage;
    }

}
