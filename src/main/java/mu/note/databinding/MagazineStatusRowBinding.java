/*
 * Declares a magazine's status row views (a note count with its icon, a price, a status text and a
 * divider) and holds the magazine they show. The subclass implements setMagazine. The constructor
 * copies the views into final fields and registers zero local fields, since the row observes no
 * LiveData.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import mu.note.model.magazine.Magazine;

public abstract class MagazineStatusRowBinding extends ViewDataBinding {
    protected Magazine magazine;
    public Magazine getMagazine() { return magazine; }

    public abstract void setMagazine(Magazine magazine);
    public final TextView noteCountText;
    public final ImageView noteCountIcon;
    public final TextView priceText;
    public final TextView statusText;
    public final View divider;

    public MagazineStatusRowBinding(Object bindingComponent, View rootView
    , TextView noteCountText, ImageView noteCountIcon, TextView priceText, TextView statusText, View divider
    ) {
        super(bindingComponent, rootView, 0);
        this.noteCountText = noteCountText;
        this.noteCountIcon = noteCountIcon;
        this.priceText = priceText;
        this.statusText = statusText;
        this.divider = divider;
    }
}
