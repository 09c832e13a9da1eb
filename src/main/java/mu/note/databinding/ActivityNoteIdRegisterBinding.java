/*
 * Base binding for the id-registration screen. It keeps final references to the included toolbar,
 * the id input and its layout, the progress bar and the register button, and leaves storing the
 * view model to a subclass's setViewModel.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mu.note.presentation.setting.NoteIdRegisterViewModel;

public abstract class ActivityNoteIdRegisterBinding extends ViewDataBinding {
  public final IncludeToolbarBinding toolbar;

  public final TextInputEditText idInput;

  public final TextInputLayout idLayout;

  public final ProgressBar progressBar;

  public final AppCompatButton registerButton;

  /**
   * Stays null until setViewModel runs, and getViewModel returns it as is.
   */
  public NoteIdRegisterViewModel mViewModel;

    public abstract void setViewModel(NoteIdRegisterViewModel viewModel);

    public NoteIdRegisterViewModel getViewModel() {
        return mViewModel;
    }

  public ActivityNoteIdRegisterBinding(Object _bindingComponent, View _root,
      IncludeToolbarBinding toolbar, TextInputEditText idInput,
      TextInputLayout idLayout, ProgressBar progressBar, AppCompatButton registerButton) {
    // 7 is the count of observable local fields handed to ViewDataBinding, which sizes its
    // per-field observer slots.
    super(_bindingComponent, _root, 7);
    this.toolbar = toolbar;
    this.idInput = idInput;
    this.idLayout = idLayout;
    this.progressBar = progressBar;
    this.registerButton = registerButton;
  }
}
