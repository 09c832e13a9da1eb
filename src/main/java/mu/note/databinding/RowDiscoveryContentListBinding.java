package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RowDiscoveryContentListBinding extends ViewDataBinding {
    public RowDiscoveryContentListBinding(Object _bindingComponent, View _root, RecyclerView list) {
        super(0, _root, _bindingComponent);
        this.list = list;
    }

    public final RecyclerView list;
}
