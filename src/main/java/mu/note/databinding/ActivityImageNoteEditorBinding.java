/*
 * Holds the view references and view-model slot for an image note editor: an included toolbar
 * binding, a content frame and a RecyclerView. Calling setViewModel stores the model and
 * invalidates all bindings, so the next pass reads it again.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.presentation.editor.image.ImageNoteEditorViewModel;

public abstract class ActivityImageNoteEditorBinding extends ViewDataBinding {

    protected ImageNoteEditorViewModel viewModel;
    public ImageNoteEditorViewModel getViewModel() { return viewModel; }


    public void setViewModel(ImageNoteEditorViewModel viewModel) {

        this.viewModel = viewModel;

        invalidateAll();

    }

    public final IncludeToolbarBinding toolbarBinding;

    public final FrameLayout contentFrame;

    public final RecyclerView recyclerView;

    public ActivityImageNoteEditorBinding(
            Object _bindingComponent,
            View _root,
            IncludeToolbarBinding toolbar,
            FrameLayout contentFrame,
            RecyclerView recyclerView
    ) {
        // Three observed fields are tracked; the subclass uses id 0 for images, id 1 for the
        // toolbar and id 2 for loading.
        super(_bindingComponent, _root, 3);
        // The toolbar parameter becomes the toolbarBinding field.
        this.toolbarBinding = toolbar;
        this.contentFrame = contentFrame;
        this.recyclerView = recyclerView;
    }
}
