/*
 * Declares the ten views of a note card in the discovery feed and the Note that a subclass binds
 * through setNote. The views arrive once, in constructor order, and are kept in final fields, so
 * binding code can change their state but never replace them.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mu.note.model.note.Note;

public abstract class RowDiscoveryNoteBinding extends ViewDataBinding {
    /**
     * The parameter types must match the layout: likeText, priceText and userName are
     * AppCompatTextView, and arnedSubscriptionWarningContainer is a ConstraintLayout.
     */
    public RowDiscoveryNoteBinding(Object _bindingComponent, View _root, TextView categoryHeader, ImageView likeImage, AppCompatTextView likeText, CardView eyecatchCard, ImageView avatarImage, TextView talkText, ConstraintLayout arnedSubscriptionWarningContainer, AppCompatTextView priceText, TextView title, AppCompatTextView userName) {
        super(_bindingComponent, _root, 0);
        this.categoryHeader = categoryHeader;
        this.likeImage = likeImage;
        this.likeText = likeText;
        this.eyecatchCard = eyecatchCard;
        this.avatarImage = avatarImage;
        this.talkText = talkText;
        this.arnedSubscriptionWarningContainer = arnedSubscriptionWarningContainer;
        this.priceText = priceText;
        this.title = title;
        this.userName = userName;
    }

    /**
     * Null until setNote is called; getNote returns this same reference.
     */
    public Note mNote;

    public abstract void setNote(Note note);

    public Note getNote() {
        return mNote;
    }

    public final TextView categoryHeader;

    public final ImageView likeImage;

    public final AppCompatTextView likeText;

    public final CardView eyecatchCard;

    public final ImageView avatarImage;

    public final TextView talkText;

    public final ConstraintLayout arnedSubscriptionWarningContainer;

    public final AppCompatTextView priceText;

    public final TextView title;

    public final AppCompatTextView userName;
}
