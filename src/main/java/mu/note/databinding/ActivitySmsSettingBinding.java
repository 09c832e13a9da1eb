/*
 * Declares the SMS setting screen's binding: the spinner, text input, save button, container
 * layout and toolbar binding it exposes, and the view model it reads.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import mu.note.presentation.setting.SMSSettingViewModel;

public abstract class ActivitySmsSettingBinding extends ViewDataBinding {
    public final FrameLayout containerLayout;
    public final TextInputEditText inputText;
    public final AppCompatButton saveButton;
    public final Spinner spinner;
    public final IncludeToolbarBinding toolbarBinding;

    public ActivitySmsSettingBinding(Object _bindingComponent, View _root, Spinner spinner, IncludeToolbarBinding toolbarBinding, FrameLayout containerLayout, TextInputEditText inputText, AppCompatButton saveButton) {
        // The superclass is told that this binding has eight local field ids for the observables
        // it can register.
        super(_bindingComponent, _root, 8);
        this.spinner = spinner;
        this.toolbarBinding = toolbarBinding;
        this.containerLayout = containerLayout;
        this.inputText = inputText;
        this.saveButton = saveButton;
    }

    protected SMSSettingViewModel viewModel;
    public SMSSettingViewModel getViewModel() { return viewModel; }
    /**
     * Setting a new view model invalidates the whole binding, so the next pass reads everything
     * again.
     */
    public void setViewModel(SMSSettingViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }
}
