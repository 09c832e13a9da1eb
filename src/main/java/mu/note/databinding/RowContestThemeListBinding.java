/*
 * Exposes the image, label and nested RecyclerView of a contest theme list row as final fields,
 * filled once by the subclass constructor.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RowContestThemeListBinding extends ViewDataBinding {
    public RowContestThemeListBinding(Object _bindingComponent, View _root, ImageView themeImage, TextView themeLabel, RecyclerView themeList) {
        // Zero tells the base class that no model fields are observed.
        super(_bindingComponent, _root, 0);
        this.themeImage = themeImage;
        this.themeLabel = themeLabel;
        this.themeList = themeList;
    }

    public final ImageView themeImage;

    public final TextView themeLabel;

    public final RecyclerView themeList;
}
