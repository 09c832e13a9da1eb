/*
 * Abstract base for a loading row. It binds no views or variables and only passes the local field
 * count on to ViewDataBinding.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RowLoadingBinding extends ViewDataBinding {
    public RowLoadingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
