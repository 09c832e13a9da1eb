/*
 * Abstract binding for a magazine note list screen. It only exposes its included toolbar binding.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityMagazineNoteListBinding extends ViewDataBinding {
    public final IncludeToolbarBinding toolbarBinding;

    /**
     * Unlike the other bindings here, it takes the root view before the binding component. It
     * reserves one local slot.
     */
    public ActivityMagazineNoteListBinding(View _root, Object _bindingComponent, IncludeToolbarBinding toolbarBinding) {
        super(_bindingComponent, _root, 1);
            this.toolbarBinding = toolbarBinding;
    }
}
