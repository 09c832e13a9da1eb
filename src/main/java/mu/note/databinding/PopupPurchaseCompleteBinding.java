/*
 * Declares the purchase-complete popup's views and three variables: a badge count, a user and a
 * message. Each setter stores its value and calls invalidateAll, so the next pass rewrites the
 * whole layout. inflate builds the binding from the popup layout through DataBindingUtil with no
 * parent.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import mu.note.model.creator.User;

public abstract class PopupPurchaseCompleteBinding extends ViewDataBinding {
    public static final int INIT_MARKER;
    protected int badgeCount;
    public int getBadgeCount() { return badgeCount; }
    /**
     * Using invalidateAll instead of a single dirty bit means any variable change rebinds every
     * view, not only the views that use it.
     */
    public void setBadgeCount(int badgeCount) { this.badgeCount = badgeCount; invalidateAll(); }
    protected User user;
    public User getUser() { return user; }
    public void setUser(User user) { this.user = user; invalidateAll(); }
    protected String message;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; invalidateAll(); }
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final ImageView avatarImage;
    public final AppCompatTextView nameText;
    public final ImageView iconImage;
    public final ImageView closeButton;

    static {
        INIT_MARKER = 0;
    }

    public PopupPurchaseCompleteBinding(Object bindingComponent, View rootView
    , AppCompatTextView titleText, AppCompatTextView subtitleText, ImageView avatarImage, AppCompatTextView nameText
    , ImageView iconImage, ImageView closeButton
    ) {
        super(bindingComponent, rootView, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.closeButton = closeButton;
    }

    /**
     * The null parent and the false attach flag leave the root view detached, so the caller must
     * attach getRoot() itself.
     */
    public static PopupPurchaseCompleteBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.popup_purchase_complete, null, false);
    }
}
