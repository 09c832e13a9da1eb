/*
 * Declares the password settings layout's bound views and toolbar include, plus the
 * PasswordSettingsViewModel reference that the subclass's setViewModel stores and getViewModel
 * returns.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mu.note.presentation.setting.PasswordSettingsViewModel;

public abstract class ActivityPasswordSettingsBinding extends ViewDataBinding {
    public final IncludeToolbarBinding includeToolbar;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final ProgressBar progressBar;
    public final AppCompatButton submitButton;

    /**
     * Null until setViewModel runs.
     */
    public PasswordSettingsViewModel mViewModel;

    public abstract void setViewModel(PasswordSettingsViewModel viewModel);

    public PasswordSettingsViewModel getViewModel() {
        return mViewModel;
    }

    public ActivityPasswordSettingsBinding(Object _bindingComponent, View _root
        , IncludeToolbarBinding includeToolbar
        , TextInputEditText passwordInput
        , TextInputLayout passwordLayout
        , ProgressBar progressBar
        , AppCompatButton submitButton
    ) {
        // Reserves seven local field ids, matching the Impl's onFieldChange cases 0 to 6: the
        // toolbar include and six view model LiveData.
        super(_bindingComponent, _root, 7);
        this.includeToolbar = includeToolbar;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
    }
}
