/*
 * Holds the views of a creator's magazine row, from the eyecatch and avatar images to the follow
 * button and member area, plus the Magazine that a subclass binds through setItem. The constructor
 * takes eleven views in a fixed order and assigns each to a final field, so callers must pass them
 * in exactly that order.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import mu.note.model.magazine.Magazine;
import mu.note.widget.button.MagazineFollowButton;

public abstract class RowCreatorMagazineItemBinding extends ViewDataBinding {
    public RowCreatorMagazineItemBinding(Object _bindingComponent, View _root, ImageView avatarImage, TextView displayName, TextView description, MagazineFollowButton followButton, TextView memberCount, LinearLayout memberArea, ImageView eyecatchImage, TextView talkTextCount, TextView title, TextView updateDate, View divider) {
        // Zero tells the base class that no model fields are observed.
        super(_bindingComponent, _root, 0);
        this.avatarImage = avatarImage;
        this.displayName = displayName;
        this.description = description;
        this.followButton = followButton;
        this.memberCount = memberCount;
        this.memberArea = memberArea;
        this.eyecatchImage = eyecatchImage;
        this.talkTextCount = talkTextCount;
        this.title = title;
        this.updateDate = updateDate;
        this.divider = divider;
    }

    /**
     * The last magazine given to setItem; getItem returns it as it is, and it is null before any
     * call.
     */
    public Magazine mItem;

    public abstract void setItem(Magazine item);

    public Magazine getItem() {
        return mItem;
    }

    public final ImageView avatarImage;

    public final TextView displayName;

    public final TextView description;

    public final MagazineFollowButton followButton;

    public final TextView memberCount;

    public final LinearLayout memberArea;

    public final ImageView eyecatchImage;

    public final TextView talkTextCount;

    public final TextView title;

    public final TextView updateDate;

    public final View divider;
}
