/*
 * Abstract base for a magazine-selection row. It holds the bound Magazine, two buttons, a cover
 * image, two text views and a check icon. Subclasses implement setMagazine; getMagazine returns
 * the stored value.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import mu.note.model.magazine.Magazine;

public abstract class RowMagazineSelectionBinding extends ViewDataBinding {
    /**
     * Null until setMagazine is called.
     */
    public Magazine mMagazine;

    public abstract void setMagazine(Magazine magazine);

    /**
     * Returns the stored reference and does not rebind.
     */
    public Magazine getMagazine() {
        return mMagazine;
    }
    public final AppCompatButton firstButton;
    public final ImageView coverImage;
    public final TextView titleView;
    public final TextView noteCountView;
    public final ImageView checkIcon;
    public final AppCompatButton secondButton;

    /**
     * Argument order fixes which inflated view each field receives.
     */
    public RowMagazineSelectionBinding(Object bindingComponent, View root, AppCompatButton firstButton,
            ImageView coverImage, TextView titleView, TextView noteCountView, ImageView checkIcon,
            AppCompatButton secondButton) {
        // Zero local observable fields.
        super(bindingComponent, root, 0);
        this.firstButton = firstButton;
        this.coverImage = coverImage;
        this.titleView = titleView;
        this.noteCountView = noteCountView;
        this.checkIcon = checkIcon;
        this.secondButton = secondButton;
    }
}
