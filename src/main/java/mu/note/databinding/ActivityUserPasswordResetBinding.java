/*
 * Declares the password reset screen's view handles and a UserPasswordResetViewModel slot whose
 * setter the subclass must implement. The handles are the password field and its layout, an
 * included toolbar binding, a progress bar and a submit button.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mu.note.presentation.login.UserPasswordResetViewModel;

public abstract class ActivityUserPasswordResetBinding extends ViewDataBinding {
  public UserPasswordResetViewModel mViewModel;

    public abstract void setViewModel(UserPasswordResetViewModel viewModel);

    public UserPasswordResetViewModel getViewModel() {
        // Returns null until setViewModel stores a view model.
        return mViewModel;
    }

  public final TextInputEditText passwordInput;

  public final TextInputLayout passwordLayout;

  /**
   * The included toolbar layout is held as its own binding.
   */
  public final IncludeToolbarBinding toolbar;

  public final ProgressBar progressBar;

  public final AppCompatButton submitButton;

  public ActivityUserPasswordResetBinding(Object _bindingComponent, View _root,
      TextInputEditText passwordInput, TextInputLayout passwordLayout,
      IncludeToolbarBinding toolbar, ProgressBar progressBar, AppCompatButton submitButton) {
    // Reserves seven local field ids for values the subclass observes.
    super(_bindingComponent, _root, 7);
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
  }
}
