/*
 * Holds the views of the paid-settings section of the magazine editor, along with Magazine and
 * EditMagazinePaidViewModel variables whose setters a subclass must supply. The constructor only
 * stores the nine views and passes 8 as the local field count to ViewDataBinding. That count sizes
 * the observable slots a subclass may register.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import mu.note.model.magazine.Magazine;
import mu.note.presentation.magazine.EditMagazinePaidViewModel;

public abstract class IncludeEditMagazinePaidItemsBinding extends ViewDataBinding {
    public final TextInputEditText messageEditText;
    public final TextInputLayout messageTextInput;
    public final LinearLayout paidItemsLayout;
    public final TextView paidNoteText;
    public final SwitchCompat paidSwitch;
    public final TextInputEditText priceEditText;
    public final LinearLayout priceLayout;
    public final TextInputLayout priceTextInput;
    public final LinearLayout paidSwitchLayout;
    /**
     * Assigned through the abstract setMagazine; the getter returns it as is, so it is null until
     * it has been set.
     */
    public Magazine mMagazine;

    public abstract void setMagazine(Magazine magazine);

    public Magazine getMagazine() {
        return mMagazine;
    }
    /**
     * Assigned through the abstract setViewModel and read back by getViewModel; it is null until
     * set.
     */
    public EditMagazinePaidViewModel mViewModel;

    public abstract void setViewModel(EditMagazinePaidViewModel viewModel);

    public EditMagazinePaidViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The views must arrive in the order the parameters list them, since each one is stored
     * directly in the field of the same name.
     */
    public IncludeEditMagazinePaidItemsBinding(Object bindingComponent, View root, TextInputEditText messageEditText, TextInputLayout messageTextInput, LinearLayout paidItemsLayout, TextView paidNoteText, SwitchCompat paidSwitch, TextInputEditText priceEditText, LinearLayout priceLayout, TextInputLayout priceTextInput, LinearLayout paidSwitchLayout) {
        super(bindingComponent, root, 8);
        this.messageEditText = messageEditText;
        this.messageTextInput = messageTextInput;
        this.paidItemsLayout = paidItemsLayout;
        this.paidNoteText = paidNoteText;
        this.paidSwitch = paidSwitch;
        this.priceEditText = priceEditText;
        this.priceLayout = priceLayout;
        this.priceTextInput = priceTextInput;
        this.paidSwitchLayout = paidSwitchLayout;
    }
}
