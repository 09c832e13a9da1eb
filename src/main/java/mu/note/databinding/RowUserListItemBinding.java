/*
 * Declares the views of a user list row and the User variable bound to them. The subclass
 * implements setUser and fills in the name, URL name, profile, follow label and image, while the
 * edit profile and follow buttons are held as fields with no binding.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import mu.note.model.creator.User;
import mu.note.view.UserFollowButton;

public abstract class RowUserListItemBinding extends ViewDataBinding {
  public final AppCompatButton editProfileButton;

  public final UserFollowButton followButton;

  public final TextView followLabel;

  public final TextView nameText;

  public final TextView profileText;

  public final TextView urlNameText;

  public final ImageView userImage;

  /**
   * Read by executeBindings once per pass; null until setUser is called.
   */
  public User mUser;

  public RowUserListItemBinding(Object _bindingComponent, View _root,
      AppCompatButton editProfileButton, UserFollowButton followButton, TextView followLabel,
      TextView nameText, TextView profileText, TextView urlNameText, ImageView userImage) {
    // Passes 0 local fields; the row watches no observable object of its own.
    super(_bindingComponent, _root, 0);
    this.editProfileButton = editProfileButton;
    this.followButton = followButton;
    this.followLabel = followLabel;
    this.nameText = nameText;
    this.profileText = profileText;
    this.urlNameText = urlNameText;
    this.userImage = userImage;
  }

  public abstract void setUser(User user);
}
