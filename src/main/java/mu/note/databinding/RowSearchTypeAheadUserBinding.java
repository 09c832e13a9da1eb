/*
 * Abstract holder for a type-ahead user row: it keeps the user image and nickname views supplied
 * by a subclass, plus the mUser value that setUser implementations store and getUser returns.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import mu.note.model.creator.User;

public abstract class RowSearchTypeAheadUserBinding extends ViewDataBinding {
    public final ImageView userImage;
    public final TextView nicknameView;
    public User mUser;

    public abstract void setUser(User user);

    public User getUser() {
        return mUser;
    }

    public RowSearchTypeAheadUserBinding(Object _bindingComponent, View _root
        , ImageView userImage
        , TextView nicknameView
        ) {
        // The 0 tells the base class that this binding observes no fields.
        super(_bindingComponent, _root, 0);
        this.userImage = userImage;
        this.nicknameView = nicknameView;
    }
}
