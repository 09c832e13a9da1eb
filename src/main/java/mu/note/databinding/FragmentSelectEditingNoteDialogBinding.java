/*
 * Declares the binding type for a dialog that offers a latest draft and a published version of a
 * note. It keeps two boolean inputs, enabled and published, together with the buttons, text views
 * and containers the dialog shows. The base constructor reserves no observable field ids, so both
 * inputs arrive only through the abstract setters.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSelectEditingNoteDialogBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public boolean mEnabled;
    public boolean mPublished;
    public final AppCompatButton closeButton;
    public final AppCompatButton saveButton;
    public final TextView latestCharacters;
    public final TextView latestDate;
    public final ConstraintLayout latestDraftView;
    public final TextView publishedCharacters;
    public final TextView publishedDate;
    public final ConstraintLayout publishedView;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentSelectEditingNoteDialogBinding(final Object bindingComponent, final View root, final AppCompatButton closeButton, final AppCompatButton saveButton, final TextView latestCharacters, final TextView latestDate, final ConstraintLayout latestDraftView, final TextView publishedCharacters, final TextView publishedDate, final ConstraintLayout publishedView) {
        // A count of zero means onFieldChange is never given a field to handle.
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.latestCharacters = latestCharacters;
        this.latestDate = latestDate;
        this.latestDraftView = latestDraftView;
        this.publishedCharacters = publishedCharacters;
        this.publishedDate = publishedDate;
        this.publishedView = publishedView;
    }

    /**
     * In the implementation this value, ORed with published, decides whether the save button is
     * enabled.
     */
    public abstract void setEnabled(final boolean enabled);

    /**
     * In the implementation this value alone decides the published container's visibility, and it
     * also enables the save button.
     */
    public abstract void setPublished(final boolean published);
}
