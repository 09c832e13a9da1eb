/*
 * Abstract base for a magazine row. It holds the bound Magazine and eight view references.
 * Subclasses implement setMagazine to store the magazine and trigger a rebind, and getMagazine
 * returns whatever was last stored.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import mu.note.model.magazine.Magazine;

public abstract class RowMagazineBinding extends ViewDataBinding {
    /**
     * Null until setMagazine is called; executeBindings in the subclass handles null.
     */
    public Magazine mMagazine;

    public abstract void setMagazine(Magazine magazine);

    /**
     * Returns the stored reference and does not rebind.
     */
    public Magazine getMagazine() {
        return mMagazine;
    }
    public final ImageView coverImage;
    public final TextView titleView;
    public final TextView userNameView;
    public final ImageView menuIcon;
    public final TextView noteCountView;
    public final TextView dateView;
    public final TextView hashtagView;
    public final View divider;

    /**
     * Argument order must match the array slots chosen by the subclass.
     */
    public RowMagazineBinding(Object bindingComponent, View root, ImageView coverImage, TextView titleView,
            TextView userNameView, ImageView menuIcon, TextView noteCountView, TextView dateView,
            TextView hashtagView, View divider) {
        // Zero local observable fields, so only explicit sets cause rebinds.
        super(bindingComponent, root, 0);
        this.coverImage = coverImage;
        this.titleView = titleView;
        this.userNameView = userNameView;
        this.menuIcon = menuIcon;
        this.noteCountView = noteCountView;
        this.dateView = dateView;
        this.hashtagView = hashtagView;
        this.divider = divider;
    }
}
