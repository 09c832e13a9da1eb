package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RowLoadingBinding extends ViewDataBinding {
    public RowLoadingBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
