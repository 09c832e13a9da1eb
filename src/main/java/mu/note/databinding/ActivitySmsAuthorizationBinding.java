/*
 * Declares the SMS authorization screen's binding, which holds an action button, an included
 * toolbar binding and the view model it reads.
 */
package mu.note.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import mu.note.presentation.setting.SMSAuthorizationViewModel;

public abstract class ActivitySmsAuthorizationBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final IncludeToolbarBinding toolbarBinding;

    public ActivitySmsAuthorizationBinding(Object _bindingComponent, View _root, AppCompatButton actionButton, IncludeToolbarBinding toolbarBinding) {
        super(_bindingComponent, _root, 2);
        this.actionButton = actionButton;
        this.toolbarBinding = toolbarBinding;
    }

    protected SMSAuthorizationViewModel viewModel;
    public SMSAuthorizationViewModel getViewModel() { return viewModel; }
    /**
     * Replacing the view model invalidates the whole binding, so every expression is read again on
     * the next pass.
     */
    public void setViewModel(SMSAuthorizationViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }
}
