/*
 * Declares the typed view handles for the talk-note editor screen and a slot for its
 * TalkNoteEditorViewModel. A concrete subclass must implement setViewModel and trigger rebinding.
 * This class only stores the views handed to its constructor and returns whatever mViewModel
 * currently holds.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mu.note.presentation.editor.talk.TalkNoteEditorViewModel;

public abstract class ActivityTalkNoteEditorBinding extends ViewDataBinding {
  /**
   * The subclass's setViewModel writes this field and getViewModel returns it unchanged, so it
   * stays null until a view model is set.
   */
  public TalkNoteEditorViewModel mViewModel;

    public abstract void setViewModel(TalkNoteEditorViewModel viewModel);

    public TalkNoteEditorViewModel getViewModel() {
        return mViewModel;
    }

  public final ImageView avatar;

  public final CardView card;

  public final FrameLayout container;

  public final FrameLayout contentFrame;

  public final FrameLayout overlay;

  /**
   * The included toolbar layout is held as its own binding rather than as a plain view.
   */
  public final IncludeToolbarBinding toolbar;

  public final TextInputLayout titleLayout;

  public final TextInputEditText titleInput;

  public final ImageView icon;

  public final AppCompatButton submitButton;

  public ActivityTalkNoteEditorBinding(Object _bindingComponent, View _root,
      IncludeToolbarBinding toolbar, FrameLayout container, TextInputLayout titleLayout,
      TextInputEditText titleInput, ImageView icon, AppCompatButton submitButton, ImageView avatar,
      CardView card, FrameLayout contentFrame, FrameLayout overlay) {
    // The 10 passed on tells ViewDataBinding how many local field ids to reserve for observed
    // values.
    super(_bindingComponent, _root, 10);
    this.toolbar = toolbar;
    this.container = container;
    this.titleLayout = titleLayout;
    this.titleInput = titleInput;
    this.icon = icon;
    this.submitButton = submitButton;
    this.avatar = avatar;
    this.card = card;
    this.contentFrame = contentFrame;
    this.overlay = overlay;
  }
}
