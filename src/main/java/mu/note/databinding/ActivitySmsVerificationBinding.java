/*
 * Abstract base for the SMS verification screen's binding. It holds final references to the
 * screen's views and the included toolbar binding, plus a protected slot for an
 * SMSVerificationViewModel.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import mu.note.presentation.setting.SMSVerificationViewModel;

public abstract class ActivitySmsVerificationBinding extends ViewDataBinding {
    public final AppCompatButton confirmButton;
    public final TextInputEditText codeInput;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondLabel;
    public final IncludeToolbarBinding toolbarBinding;
    public final FrameLayout frameContainer;
    public final AppCompatTextView hintLabel;
    public final TextView statusText;
    public final ImageView iconView;
    public final TextView footerText;
    protected SMSVerificationViewModel viewModel;
    public SMSVerificationViewModel getViewModel() { return viewModel; }
    /**
     * Storing a model calls invalidateAll, so every view is rebound from it on the next pass.
     */
    public void setViewModel(SMSVerificationViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

    /**
     * Receives views that are already located. Callers must pass them in exactly this parameter
     * order, which differs from the order of the field declarations.
     */
    public ActivitySmsVerificationBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, AppCompatTextView firstLabel, AppCompatTextView secondLabel, IncludeToolbarBinding toolbarBinding, FrameLayout frameContainer, AppCompatButton confirmButton, TextInputEditText codeInput, AppCompatTextView hintLabel, TextView statusText, final ImageView iconView, TextView footerText) {
        // The third argument tells the library to reserve 10 local observable slots for this
        // binding.
        super(_bindingComponent, _root, 10);

        this.confirmButton = confirmButton;
        this.codeInput = codeInput;
        this.rootLayout = rootLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.toolbarBinding = toolbarBinding;
        this.frameContainer = frameContainer;
        this.hintLabel = hintLabel;
        this.statusText = statusText;
        this.iconView = iconView;
        this.footerText = footerText;
    }
}
