/*
 * Base binding for the login suggestion widget layout; it exposes no views or variables and only
 * forwards its arguments to ViewDataBinding.
 */
package mu.note.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeWidgetLoginSuggestionBinding extends ViewDataBinding {

    public IncludeWidgetLoginSuggestionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
