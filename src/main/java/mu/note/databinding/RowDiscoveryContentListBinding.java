/*
 * Wraps a discovery row made of a single RecyclerView, exposed as list; no data variable is
 * declared.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RowDiscoveryContentListBinding extends ViewDataBinding {
    public RowDiscoveryContentListBinding(Object _bindingComponent, View _root, RecyclerView list) {
        super(_bindingComponent, _root, 0);
        this.list = list;
    }

    public final RecyclerView list;
}
