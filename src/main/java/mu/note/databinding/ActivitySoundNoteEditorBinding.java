/*
 * Abstract base for the sound note editor binding. It holds final references to three text inputs
 * and two input layouts, a switch, an image button, two image views, a frame and the included
 * toolbar binding, plus a protected SoundNoteEditorViewModel slot.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mu.note.presentation.editor.sound.SoundNoteEditorViewModel;

public abstract class ActivitySoundNoteEditorBinding extends ViewDataBinding {
    public final TextInputLayout titleLayout;
    public final TextInputEditText titleInput;
    public final TextInputEditText descriptionInput;
    public final SwitchCompat recordSwitch;
    public final IncludeToolbarBinding toolbarBinding;
    public final FrameLayout contentFrame;
    public final ImageButton recordButton;
    public final ImageView micIcon;
    public final ImageView stopIcon;
    public final TextInputLayout nameLayout;
    public final TextInputEditText nameInput;
    protected SoundNoteEditorViewModel viewModel;
    public SoundNoteEditorViewModel getViewModel() { return viewModel; }
    /**
     * Storing a model calls invalidateAll, so every view is rebound from it on the next pass.
     */
    public void setViewModel(SoundNoteEditorViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

    /**
     * Views arrive already located, in the same order as the fields they are copied into. Callers
     * must follow this order.
     */
    public ActivitySoundNoteEditorBinding(Object _bindingComponent, View _root, TextInputLayout titleLayout, TextInputEditText titleInput, TextInputEditText descriptionInput, SwitchCompat recordSwitch, IncludeToolbarBinding toolbarBinding, FrameLayout contentFrame, ImageButton recordButton, ImageView micIcon, final ImageView stopIcon, TextInputLayout nameLayout, TextInputEditText nameInput) {
        // Reserves 12 local observable slots with the library for this binding.
        super(_bindingComponent, _root, 12);

        this.titleLayout = titleLayout;
        this.titleInput = titleInput;
        this.descriptionInput = descriptionInput;
        this.recordSwitch = recordSwitch;
        this.toolbarBinding = toolbarBinding;
        this.contentFrame = contentFrame;
        this.recordButton = recordButton;
        this.micIcon = micIcon;
        this.stopIcon = stopIcon;
        this.nameLayout = nameLayout;
        this.nameInput = nameInput;
    }
}
