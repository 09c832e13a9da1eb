/*
 * Declares a search result row for a user: six views held as final fields and a User variable,
 * whose abstract setter a subclass implements and whose getter returns the field.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import mu.note.model.creator.User;
import mu.note.view.UserFollowButton;

public abstract class SearchUserListRowBinding extends ViewDataBinding {
  public final AppCompatButton profileButton;

  public final UserFollowButton followButton;

  public final TextView nameText;

  public final TextView profileText;

  public final TextView urlNameText;

  public final ImageView userImage;

  /**
   * Null until setUser stores a user; getUser returns this field directly.
   */
  public User mUser;

    public abstract void setUser(User user);

    public User getUser() {
        return mUser;
    }

  public SearchUserListRowBinding(Object _bindingComponent, View _root,
      AppCompatButton profileButton, UserFollowButton followButton, TextView nameText,
      TextView profileText, TextView urlNameText, ImageView userImage) {
    // Passes 0 local fields, so no observable object is watched by this binding.
    super(_bindingComponent, _root, 0);
    this.profileButton = profileButton;
    this.followButton = followButton;
    this.nameText = nameText;
    this.profileText = profileText;
    this.urlNameText = urlNameText;
    this.userImage = userImage;
  }
}
