/*
 * Holds the single progress bar of a layout that binds no variables. The constructor stores it and
 * registers no local fields.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class MainProgressBinding extends ViewDataBinding {
    public final ProgressBar progressBar;

    public MainProgressBinding(Object bindingComponent, View rootView
    , ProgressBar progressBar
    ) {
        super(bindingComponent, rootView, 0);
        this.progressBar = progressBar;
    }
}
