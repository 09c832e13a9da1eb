/*
 * Base binding for the id-change screen. It holds final references to the button, two text views,
 * the included toolbar, the id input and its layout, and the progress bar, plus the view model
 * that a subclass's setViewModel stores.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mu.note.presentation.setting.NoteIdChangeViewModel;

public abstract class ActivityNoteIdChangeBinding extends ViewDataBinding {
  public final AppCompatButton changeButton;

  public final AppCompatTextView urlNameView;

  public final AppCompatTextView helpView;

  public final IncludeToolbarBinding toolbar;

  public final TextInputEditText idInput;

  public final TextInputLayout idLayout;

  public final ProgressBar progressBar;

  /**
   * Stays null until setViewModel runs, and getViewModel returns it as is.
   */
  public NoteIdChangeViewModel mViewModel;

    public abstract void setViewModel(NoteIdChangeViewModel viewModel);

    public NoteIdChangeViewModel getViewModel() {
        return mViewModel;
    }

  public ActivityNoteIdChangeBinding(Object _bindingComponent, View _root,
      AppCompatButton changeButton, AppCompatTextView urlNameView, AppCompatTextView helpView,
      IncludeToolbarBinding toolbar, TextInputEditText idInput, TextInputLayout idLayout,
      ProgressBar progressBar) {
    // 9 is the count of observable local fields handed to ViewDataBinding, matching slots 0 to 8
    // that ActivityNoteIdChangeBindingImpl dispatches in onFieldChange.
    super(_bindingComponent, _root, 9);
    this.changeButton = changeButton;
    this.urlNameView = urlNameView;
    this.helpView = helpView;
    this.toolbar = toolbar;
    this.idInput = idInput;
    this.idLayout = idLayout;
    this.progressBar = progressBar;
  }
}
