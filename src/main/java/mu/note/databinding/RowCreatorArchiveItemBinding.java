/*
 * Declares the views of a creator archive row and its CreatorArchiveContent variable. The subclass
 * setItem stores the item, and a later binding pass sets visibilities and texts from it.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import mu.note.model.archive.CreatorArchiveContent;

public abstract class RowCreatorArchiveItemBinding extends ViewDataBinding {
    public RowCreatorArchiveItemBinding(Object _bindingComponent, View _root, View bellowArchiveDivider, View belowYearDivider, TextView year, TextView yearlyTotal, TextView monthButton) {
        super(_bindingComponent, _root, 0);
        this.bellowArchiveDivider = bellowArchiveDivider;
        this.belowYearDivider = belowYearDivider;
        this.year = year;
        this.yearlyTotal = yearlyTotal;
        this.monthButton = monthButton;
    }

    /**
     * The last item given to setItem, read during binding; it is null until setItem is called.
     */
    public CreatorArchiveContent mItem;

    public abstract void setItem(CreatorArchiveContent item);

    /**
     * Returns the stored reference as it is, null before any setItem call.
     */
    public CreatorArchiveContent getItem() {
        return mItem;
    }

    public final View bellowArchiveDivider;

    public final View belowYearDivider;

    public final TextView year;

    public final TextView yearlyTotal;

    public final TextView monthButton;
}
