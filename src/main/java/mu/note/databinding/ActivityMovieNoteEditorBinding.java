/*
 * Abstract view binding for the movie note editor screen. It exposes final references to the
 * title, body and caption text fields, the content input layout, the image frame with its photo
 * and remove icon, the content layout and the included toolbar binding, plus the current view
 * model. The views are set once in the constructor, in the order a concrete subclass passes them.
 * The subclass implements setViewModel to push model values into these views.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityMovieNoteEditorBinding extends ViewDataBinding {

    public final com.google.android.material.textfield.TextInputEditText titleEditText;
    public final mu.note.databinding.IncludeToolbarBinding toolbarBinding;
    public final android.widget.FrameLayout imageFrame;
    public final android.widget.ImageView photoView;
    public final android.widget.RelativeLayout contentLayout;
    public final com.google.android.material.textfield.TextInputEditText bodyEditText;
    public final android.widget.ImageView removeImageView;
    public final com.google.android.material.textfield.TextInputLayout contentInputLayout;
    public final com.google.android.material.textfield.TextInputEditText captionEditText;
    public mu.note.presentation.editor.movie.MovieNoteEditorViewModel mViewModel;

    /**
     * Implementations store the model and schedule the views to be refreshed from it; getViewModel
     * then returns what was stored in mViewModel.
     */
    public abstract void setViewModel(mu.note.presentation.editor.movie.MovieNoteEditorViewModel viewModel);

    public mu.note.presentation.editor.movie.MovieNoteEditorViewModel getViewModel() {
        return mViewModel;
    }

    public ActivityMovieNoteEditorBinding(Object _bindingComponent, View _root, com.google.android.material.textfield.TextInputEditText titleEditText, mu.note.databinding.IncludeToolbarBinding toolbarBinding, android.widget.FrameLayout imageFrame, android.widget.ImageView photoView, android.widget.RelativeLayout contentLayout, com.google.android.material.textfield.TextInputEditText bodyEditText, android.widget.ImageView removeImageView, com.google.android.material.textfield.TextInputLayout contentInputLayout, com.google.android.material.textfield.TextInputEditText captionEditText) {
        // Reserves ten observable slots for the field ids a subclass tracks through onFieldChange.
        super(_bindingComponent, _root, 10);
        this.titleEditText = titleEditText;
        this.toolbarBinding = toolbarBinding;
        this.imageFrame = imageFrame;
        this.photoView = photoView;
        this.contentLayout = contentLayout;
        this.bodyEditText = bodyEditText;
        this.removeImageView = removeImageView;
        this.contentInputLayout = contentInputLayout;
        this.captionEditText = captionEditText;
    }
}
