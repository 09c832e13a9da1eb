/*
 * Holds the title TextInputLayout and its edit text for the header row, with no local observable
 * fields.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RowImageNoteEditorHeaderBinding extends ViewDataBinding {
    public final TextInputLayout titleLayout;
    public final TextInputEditText titleInput;

    /**
     * The subclass passes array slots 1 and 2 as titleLayout and titleInput.
     */
    public RowImageNoteEditorHeaderBinding(Object bindingComponent, View root, TextInputLayout titleLayout,
            TextInputEditText titleInput) {
        super(bindingComponent, root, 0);
        this.titleLayout = titleLayout;
        this.titleInput = titleInput;
    }
}
