/*
 * Base type for the guest signup suggestion dialog: it exposes the message text and the signup and
 * cancel buttons, and declares no binding variables.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class DialogGuestSignupSuggestionBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    // views

    public final TextView messageView;

    public final AppCompatButton signupButton;

    public final AppCompatButton cancelButton;

    static {
        DEFAULT_FLAGS = 0;
    }

    public DialogGuestSignupSuggestionBinding(Object _bindingComponent, View _root, TextView messageView, AppCompatButton signupButton, AppCompatButton cancelButton) {
        // Zero observable slots, so nothing in this layout is observed.
        super(_bindingComponent, _root, 0);
        this.messageView = messageView;
        this.signupButton = signupButton;
        this.cancelButton = cancelButton;
    }
}
