/*
 * Declares the comment edit sheet's handles for its close button, comment input and save button,
 * plus a Comment variable whose setter the concrete binding supplies. The superclass reserves no
 * observable slots, so no field here is watched for changes.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import mu.note.model.comment.Comment;

public abstract class FragmentCommentEditBottomSheetBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final ImageView closeButton;

  @Nullable
  public final TextInputEditText commentInput;

  public Comment mComment;

    public abstract void setComment(Comment comment);

    public Comment getComment() {
        return mComment;
    }

  @NonNull
  public final AppCompatButton saveButton;

  public FragmentCommentEditBottomSheetBinding(Object _bindingComponent, View _root,
      ImageView closeButton, TextInputEditText commentInput, AppCompatButton saveButton) {
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.commentInput = commentInput;
    this.saveButton = saveButton;
  }
}
