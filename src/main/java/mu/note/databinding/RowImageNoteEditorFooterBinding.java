/*
 * Holds the footer row's button and passes zero local observable fields to ViewDataBinding.
 */
package mu.note.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class RowImageNoteEditorFooterBinding extends ViewDataBinding {
    public final AppCompatButton pictureAdditionalButton;

    /**
     * Parameter order is root, button, then bindingComponent, unlike the other bindings here.
     */
    public RowImageNoteEditorFooterBinding(View root, AppCompatButton pictureAdditionalButton, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.pictureAdditionalButton = pictureAdditionalButton;
    }
}
