/*
 * Abstract binding for a horizontal creator list row that holds only the menu icon, the recycler
 * view and the title text; it binds no variable.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RowTimelineHorizonCreatorListBinding extends ViewDataBinding {
    public final ImageView menu;
    public final RecyclerView recyclerView;
    public final AppCompatTextView title;

    public RowTimelineHorizonCreatorListBinding(Object _bindingComponent, View _root
        , ImageView menu
        , RecyclerView recyclerView
        , AppCompatTextView title
        ) {
        // 0 means no observed fields.
        super(_bindingComponent, _root, 0);
        this.menu = menu;
        this.recyclerView = recyclerView;
        this.title = title;
    }
}
