/*
 * Exposes the title text view of a discovery section header. No data variable is declared, so its
 * text is set by whoever holds discoveryTitle.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RowDiscoveryTitleHeaderBinding extends ViewDataBinding {
    public RowDiscoveryTitleHeaderBinding(Object _bindingComponent, View _root, TextView discoveryTitle) {
        super(_bindingComponent, _root, 0);
        this.discoveryTitle = discoveryTitle;
    }

    public final TextView discoveryTitle;
}
