/*
 * Abstract base for the social note id settings binding. It keeps the note id input and its
 * layout, a progress bar, a save button and the included toolbar binding, plus a protected
 * SocialNoteIdSettingsViewModel slot.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mu.note.presentation.login.SocialNoteIdSettingsViewModel;

public abstract class ActivitySocialNoteIdSettingsBinding extends ViewDataBinding {
    public final TextInputEditText noteIdInput;
    public final AppCompatButton saveButton;
    public final IncludeToolbarBinding toolbarBinding;
    public final TextInputLayout noteIdLayout;
    public final ProgressBar progressBar;
    protected SocialNoteIdSettingsViewModel viewModel;
    public SocialNoteIdSettingsViewModel getViewModel() { return viewModel; }
    /**
     * Replacing the model invalidates the whole binding, so every view is rebound from the new
     * model on the next pass.
     */
    public void setViewModel(SocialNoteIdSettingsViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

    public ActivitySocialNoteIdSettingsBinding(Object _bindingComponent, View _root, IncludeToolbarBinding toolbarBinding, TextInputEditText noteIdInput, TextInputLayout noteIdLayout, ProgressBar progressBar, AppCompatButton saveButton) {
        // Reserves 7 observable slots, ids 0 to 6: the implementation uses them for the toolbar
        // and six live data fields.
        super(_bindingComponent, _root, 7);

        this.noteIdInput = noteIdInput;
        this.saveButton = saveButton;
        this.toolbarBinding = toolbarBinding;
        this.noteIdLayout = noteIdLayout;
        this.progressBar = progressBar;
    }
}
