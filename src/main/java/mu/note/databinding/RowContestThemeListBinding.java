package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RowContestThemeListBinding extends ViewDataBinding {
    public RowContestThemeListBinding(Object _bindingComponent, View _root, ImageView themeImage, TextView themeLabel, RecyclerView themeList) {
        super(0, _root, _bindingComponent);
        this.themeImage = themeImage;
        this.themeLabel = themeLabel;
        this.themeList = themeList;
    }

    public final ImageView themeImage;

    public final TextView themeLabel;

    public final RecyclerView themeList;
}
