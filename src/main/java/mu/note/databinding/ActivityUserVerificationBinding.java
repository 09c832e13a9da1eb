/*
 * Abstract base for the verification screen's binding: it holds the exposed views, the toolbar
 * include and the UserVerificationViewModel, and passes 9 to ViewDataBinding as the number of
 * observable local fields the subclass tracks.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import mu.note.presentation.setting.UserVerificationViewModel;

abstract public class ActivityUserVerificationBinding extends ViewDataBinding {

    @NonNull
    public final TextView codeMessage;

    @NonNull
    public final IncludeToolbarBinding toolbar;

    @NonNull
    public final FrameLayout progressLayout;

    @NonNull
    public final TextInputEditText codeInput;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final AppCompatButton submitButton;

    protected UserVerificationViewModel vm;
    public UserVerificationViewModel getVm() { return vm; }
    /**
     * Storing a new model calls invalidateAll, so the next pass reads every value from it.
     */
    public void setVm(UserVerificationViewModel vm) { this.vm = vm; invalidateAll(); }

    /**
     * Each view argument comes from a slot that mapBindings filled in the subclass constructor.
     */
    public ActivityUserVerificationBinding(Object component, View root, TextView codeMessage, IncludeToolbarBinding toolbar, FrameLayout progressLayout, TextInputEditText codeInput, TextView actionText, AppCompatButton submitButton) {
        super(component, root, 9);
        this.codeMessage = codeMessage;
        this.toolbar = toolbar;
        this.progressLayout = progressLayout;
        this.codeInput = codeInput;
        this.actionText = actionText;
        this.submitButton = submitButton;
    }
}
