package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import mu.note.model.creator.User;

public abstract class PopupPurchaseCompleteBinding extends ViewDataBinding {
    public static final int INIT_MARKER;
    public int badgeCount;
    public User user;
    public String message;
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

    public static PopupPurchaseCompleteBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.popup_purchase_complete, null, false);
    }
}
