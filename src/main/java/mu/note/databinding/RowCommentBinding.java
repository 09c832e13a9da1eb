/*
 * Base binding for a comment row, holding its eight views and two variables: the Comment and a
 * linkify pattern string. The subclass implements both setters, and the getters return the stored
 * values, which are null until set.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import mu.note.model.comment.Comment;

public abstract class RowCommentBinding extends ViewDataBinding {
    public final View bottomDivider;
    public final TextView dateText;
    public final ImageView likeButton;
    public final AppCompatTextView likeCountView;
    public final ImageView menu;
    public final TextView messageView;
    public final ImageView userIcon;
    public final TextView userNameView;
    public Comment mComment;

    public abstract void setComment(Comment comment);

    public Comment getComment() {
        return mComment;
    }
    /**
     * Kept separate from the comment so it can be set on its own through its own setter.
     */
    public String mLinkifyPattern;

    public abstract void setLinkifyPattern(String linkifyPattern);

    public String getLinkifyPattern() {
        return mLinkifyPattern;
    }

    public RowCommentBinding(Object bindingComponent, View root, View bottomDivider, TextView dateText, ImageView likeButton, AppCompatTextView likeCountView, ImageView menu, TextView messageView, ImageView userIcon, TextView userNameView) {
        // Zero local field ids are tracked, so no observable field is watched.
        super(bindingComponent, root, 0);
        this.bottomDivider = bottomDivider;
        this.dateText = dateText;
        this.likeButton = likeButton;
        this.likeCountView = likeCountView;
        this.menu = menu;
        this.messageView = messageView;
        this.userIcon = userIcon;
        this.userNameView = userNameView;
    }
}
