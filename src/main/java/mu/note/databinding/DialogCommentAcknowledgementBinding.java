/*
 * Base type for the comment acknowledgement dialog: it exposes a checkbox, a message text and a
 * terms of service text, and declares no binding variables.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogCommentAcknowledgementBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    // views

    public final CheckBox checkbox;

    public final TextView messageView;

    public final TextView termsOfServiceView;

    static {
        // Set to 0 once in the static block and never changed.
        DEFAULT_FLAGS = 0;
    }

    public DialogCommentAcknowledgementBinding(Object _bindingComponent, View _root, CheckBox checkbox, TextView messageView, TextView termsOfServiceView) {
        // No observable slots, in keeping with the absence of variables.
        super(_bindingComponent, _root, 0);
        this.checkbox = checkbox;
        this.messageView = messageView;
        this.termsOfServiceView = termsOfServiceView;
    }
}
