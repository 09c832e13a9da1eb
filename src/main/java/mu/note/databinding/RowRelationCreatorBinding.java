/*
 * Base binding for a related-creator row. It keeps the User shown and exposes the follow button,
 * avatar, display-name and profile views to callers; the implementing class supplies setUser.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import mu.note.model.creator.User;
import mu.note.view.UserFollowButton;

public abstract class RowRelationCreatorBinding extends ViewDataBinding {
  /**
   * Holds the value last passed to setUser; getUser returns it.
   */
  public User mUser;

    public abstract void setUser(User user);

    public User getUser() {
        return mUser;
    }

  public final UserFollowButton followButton;

  public final ImageView avatarImage;

  public final TextView displayNameText;

  public final TextView profileText;

  public RowRelationCreatorBinding(Object _bindingComponent, View _root,
      UserFollowButton followButton, ImageView avatarImage, TextView displayNameText,
      TextView profileText) {
    super(_bindingComponent, _root, 0);
    this.followButton = followButton;
    this.avatarImage = avatarImage;
    this.displayNameText = displayNameText;
    this.profileText = profileText;
  }
}
