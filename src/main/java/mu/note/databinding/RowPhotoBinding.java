/*
 * Holds the four views of a photo row (brand text, image, image card and root layout) and the
 * Photo shown in it. There are no inflate or bind helpers, so a subclass must construct it with
 * the views it found.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import mu.note.model.image.Photo;

public abstract class RowPhotoBinding extends ViewDataBinding {
    public final TextView notePhotoBrand;
    public final ImageView notePhotoImage;
    public final CardView notePhotoImageCard;
    public final ConstraintLayout rootLayout;
    protected Photo photo;
    public Photo getPhoto() { return photo; }

    /**
     * Stores the photo and then calls invalidateAll, so a subclass's next binding pass sees the
     * new value.
     */
    public void setPhoto(Photo photo) {
        this.photo = photo;
        invalidateAll();
    }

    public RowPhotoBinding(Object bindingComponent, View root, TextView notePhotoBrand, ImageView notePhotoImage, CardView notePhotoImageCard, ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.notePhotoBrand = notePhotoBrand;
        this.notePhotoImage = notePhotoImage;
        this.notePhotoImageCard = notePhotoImageCard;
        this.rootLayout = rootLayout;
    }
}
