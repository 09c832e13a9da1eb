/*
 * Base type for the creator profile header. It exposes the cover, avatar and badge images, the
 * name and username texts, follower and following counts with their layouts, the edit, share,
 * follow and menu buttons, and two sets of four image buttons. It holds a User, SocialContents and
 * a display name, each with a getter, plus a CreatorHeaderViewModel that has only an abstract
 * setter here. Implementing classes store these values and turn them into view content; this
 * constructor only assigns the views found in the layout.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mu.note.model.creator.SocialContents;
import mu.note.model.creator.User;
import mu.note.presentation.creator.CreatorHeaderViewModel;
import mu.note.view.UserFollowButton;

public abstract class CreatorHeaderBinding extends ViewDataBinding {

    public final AppCompatButton editButton;

    public final ConstraintLayout profileLayout;

    public final TextView nameView;

    public final AppCompatButton shareButton;

    public final UserFollowButton followButton;

    public final TextView followerCountView;

    public final LinearLayout followerLayout;

    public final TextView followingCountView;

    public final TextView followingLabelView;

    public final LinearLayout followingLayout;

    public final ImageView avatarImage;

    public final ImageView coverImage;

    public final AppCompatTextView usernameView;

    /**
     * The four social buttons and the four link buttons are separate fields rather than an array,
     * so each is addressed by its number.
     */
    public final ImageButton socialButton1;

    public final ImageButton socialButton2;

    public final ImageButton socialButton3;

    public final ImageButton socialButton4;

    public final ImageButton linkButton1;

    public final ImageButton linkButton2;

    public final ImageButton linkButton3;

    public final ImageButton linkButton4;

    public final AppCompatImageButton menuButton;

    public final ImageView badgeImage;

    /**
     * The last user passed to the implementing setUser; it is null until set.
     */
    public User mUser;

    public abstract void setUser(User user);

    public User getUser() {
        return mUser;
    }

    /**
     * Holds the last value given to setSocialContents; null until set.
     */
    public SocialContents mSocialContents;

    public abstract void setSocialContents(SocialContents socialContents);

    public SocialContents getSocialContents() {
        return mSocialContents;
    }

    /**
     * Holds the last value given to setDisplayName; null until set.
     */
    public String mDisplayName;

    public abstract void setDisplayName(String displayName);

    public String getDisplayName() {
        return mDisplayName;
    }

    /**
     * Unlike the other variables it has no getter in this class, so subclasses read the field
     * directly.
     */
    public CreatorHeaderViewModel mViewModel;

    public CreatorHeaderBinding(Object _bindingComponent, View _root, AppCompatButton editButton, ConstraintLayout profileLayout, TextView nameView, AppCompatButton shareButton, UserFollowButton followButton, TextView followerCountView, LinearLayout followerLayout, TextView followingCountView, TextView followingLabelView, LinearLayout followingLayout, ImageView avatarImage, ImageView coverImage, AppCompatTextView usernameView, ImageButton socialButton1, ImageButton socialButton2, ImageButton socialButton3, ImageButton socialButton4, ImageButton linkButton1, ImageButton linkButton2, ImageButton linkButton3, ImageButton linkButton4, AppCompatImageButton menuButton, ImageView badgeImage) {
        // Six local observable slots are reserved for the fields the implementing class observes.
        super(_bindingComponent, _root, 6);
        this.editButton = editButton;
        this.profileLayout = profileLayout;
        this.nameView = nameView;
        this.shareButton = shareButton;
        this.followButton = followButton;
        this.followerCountView = followerCountView;
        this.followerLayout = followerLayout;
        this.followingCountView = followingCountView;
        this.followingLabelView = followingLabelView;
        this.followingLayout = followingLayout;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.usernameView = usernameView;
        this.socialButton1 = socialButton1;
        this.socialButton2 = socialButton2;
        this.socialButton3 = socialButton3;
        this.socialButton4 = socialButton4;
        this.linkButton1 = linkButton1;
        this.linkButton2 = linkButton2;
        this.linkButton3 = linkButton3;
        this.linkButton4 = linkButton4;
        this.menuButton = menuButton;
        this.badgeImage = badgeImage;
    }

    public abstract void setViewModel(CreatorHeaderViewModel viewModel);

}
