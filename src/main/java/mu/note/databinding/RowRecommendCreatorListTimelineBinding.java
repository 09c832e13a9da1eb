/*
 * Holds no views or variables; it only passes the binding component, root view and local field
 * count on to ViewDataBinding.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RowRecommendCreatorListTimelineBinding extends ViewDataBinding {

    public RowRecommendCreatorListTimelineBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
