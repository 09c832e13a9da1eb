/*
 * Declares the magazine edit screen's binding. It holds the cover image, the title and summary
 * fields with their layouts, the paid-items switch, the save button and two included bindings.
 * Storing an EditMagazineViewModel is left to a subclass.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mu.note.presentation.magazine.EditMagazineViewModel;

public abstract class ActivityEditMagazineBinding extends ViewDataBinding  {

    public final ImageView coverImage;
    public final ConstraintLayout editMagazineContainer;
    public final TextInputEditText editTitle;
    public final TextInputLayout editTitleLayout;
    public final IncludeToolbarBinding includeToolbar;
    public final SwitchCompat paidItemsSwitch;
    /**
     * A nested binding, not a view; its own views are reached through its fields.
     */
    public final IncludeEditMagazinePaidItemsBinding paidItemsWrapper;
    public final AppCompatButton saveButton;
    public final TextInputEditText summaryEdit;
    public final TextInputLayout summaryEditLayout;

    /**
     * Written by a subclass's setViewModel; assigning it directly requests no rebind.
     */
    public EditMagazineViewModel mViewModel;

    public abstract void setViewModel(EditMagazineViewModel viewModel);

    public EditMagazineViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Parameter order differs from field order: summaryEdit and summaryEditLayout come before
     * paidItemsWrapper and saveButton, so callers must follow this list rather than the field
     * list.
     */
    public ActivityEditMagazineBinding(Object _bindingComponent,
                                       View _root,
                                       ImageView coverImage,
                                       ConstraintLayout editMagazineContainer,
                                       TextInputEditText editTitle,
                                       TextInputLayout editTitleLayout,
                                       IncludeToolbarBinding includeToolbar,
                                       SwitchCompat paidItemsSwitch,
                                       TextInputEditText summaryEdit,
                                       TextInputLayout summaryEditLayout,
                                       IncludeEditMagazinePaidItemsBinding paidItemsWrapper,
                                       AppCompatButton saveButton
    ) {
        // 12 is the number of local field slots ViewDataBinding reserves for observed values.
        super(_bindingComponent, _root, 12);
        this.coverImage = coverImage;
        this.editMagazineContainer = editMagazineContainer;
        this.editTitle = editTitle;
        this.editTitleLayout = editTitleLayout;
        this.includeToolbar = includeToolbar;
        this.paidItemsSwitch = paidItemsSwitch;
        this.summaryEdit = summaryEdit;
        this.summaryEditLayout = summaryEditLayout;
        this.paidItemsWrapper = paidItemsWrapper;
        this.saveButton = saveButton;
    }
}
