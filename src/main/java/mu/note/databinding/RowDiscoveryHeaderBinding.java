package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RowDiscoveryHeaderBinding extends ViewDataBinding {
    public RowDiscoveryHeaderBinding(Object _bindingComponent, View _root, RecyclerView categoryRecyclerView) {
        super(0, _root, _bindingComponent);
        this.categoryRecyclerView = categoryRecyclerView;
    }

    public final RecyclerView categoryRecyclerView;
}
