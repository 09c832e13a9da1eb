/*
 * Exposes the category RecyclerView inside a discovery header row. No data variable is declared,
 * so the list's content comes from whoever holds the field.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RowDiscoveryHeaderBinding extends ViewDataBinding {
    public RowDiscoveryHeaderBinding(Object _bindingComponent, View _root, RecyclerView categoryRecyclerView) {
        super(_bindingComponent, _root, 0);
        this.categoryRecyclerView = categoryRecyclerView;
    }

    public final RecyclerView categoryRecyclerView;
}
