/*
 * Abstract binding for a spinner row that holds a single label view, plus an inflate helper that
 * builds the row_spinner_item layout with no parent and without attaching it.
 */
package mu.note.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RowSpinnerItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatTextView label;

    static {
        // DEFAULT_VALUE is fixed at 0, and nothing in this class reads it.
        DEFAULT_VALUE = 0;
    }

    public RowSpinnerItemBinding(Object _bindingComponent, View _root
        , AppCompatTextView label
        ) {
        super(_bindingComponent, _root, 0);
        this.label = label;
    }

    public static RowSpinnerItemBinding inflate(android.view.LayoutInflater inflater) {
        // DataBindingUtil.inflate's generic result is assigned to this type, so row_spinner_item
        // must yield a subclass of it, or the assignment fails at run time.
        return androidx.databinding.DataBindingUtil.inflate(inflater, mu.note.R.layout.row_spinner_item, null, false);
    }
}
