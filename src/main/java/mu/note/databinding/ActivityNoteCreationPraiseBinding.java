/*
 * Abstract view binding for the screen shown after a note is created. It holds final references to
 * the confetti view, the header with its card, note image and close icon, and the content area
 * with title, photo, detail text and action button. It also holds the user info row with avatar
 * and name, the description row and the footer. ActivityNoteCreationPraiseBindingImpl passes these
 * views by position from its mapped bindings array and keeps them in step with a
 * NoteCreationPraiseViewModel through setViewModel.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityNoteCreationPraiseBinding extends ViewDataBinding {

    public final nl.dionsegijn.konfetti.xml.KonfettiView confetti;
    public final androidx.constraintlayout.widget.ConstraintLayout userInfoLayout;
    public final android.widget.ImageView avatarImage;
    public final android.widget.TextView userNameText;
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    public final androidx.constraintlayout.widget.ConstraintLayout descriptionLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    public final android.widget.ImageView closeImage;
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final android.widget.ImageView photoImage;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final androidx.cardview.widget.CardView headerCard;
    public final android.widget.ImageView noteImage;
    public final androidx.appcompat.widget.AppCompatTextView detailText;
    /**
     * Current view model, returned by getViewModel; the subclass's setViewModel stores it here
     * before scheduling a rebind.
     */
    public mu.note.presentation.editor.NoteCreationPraiseViewModel mViewModel;

    public abstract void setViewModel(mu.note.presentation.editor.NoteCreationPraiseViewModel viewModel);

    public mu.note.presentation.editor.NoteCreationPraiseViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Arguments are taken by position, so any reordering of parameters here must be matched by the
     * casts in the subclass constructor, or views end up in the wrong fields.
     */
    public ActivityNoteCreationPraiseBinding(Object _bindingComponent, View _root, nl.dionsegijn.konfetti.xml.KonfettiView confetti, androidx.constraintlayout.widget.ConstraintLayout userInfoLayout, android.widget.ImageView avatarImage, android.widget.TextView userNameText, androidx.appcompat.widget.AppCompatTextView descriptionText, androidx.constraintlayout.widget.ConstraintLayout descriptionLayout, androidx.constraintlayout.widget.ConstraintLayout contentLayout, androidx.constraintlayout.widget.ConstraintLayout headerLayout, android.widget.ImageView closeImage, androidx.appcompat.widget.AppCompatButton actionButton, androidx.appcompat.widget.AppCompatTextView titleText, android.widget.ImageView photoImage, androidx.constraintlayout.widget.ConstraintLayout footerLayout, androidx.cardview.widget.CardView headerCard, android.widget.ImageView noteImage, androidx.appcompat.widget.AppCompatTextView detailText) {
        // Five observable slots match the five LiveData fields, ids 0 to 4, that the subclass
        // watches.
        super(_bindingComponent, _root, 5);
        this.confetti = confetti;
        this.userInfoLayout = userInfoLayout;
        this.avatarImage = avatarImage;
        this.userNameText = userNameText;
        this.descriptionText = descriptionText;
        this.descriptionLayout = descriptionLayout;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.closeImage = closeImage;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.photoImage = photoImage;
        this.footerLayout = footerLayout;
        this.headerCard = headerCard;
        this.noteImage = noteImage;
        this.detailText = detailText;
    }
}
