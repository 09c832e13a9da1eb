/*
 * Turns a CreatorArchiveContent into the look of one archive row. A section item shows the year
 * and yearly total and hides the month button and both dividers. A month item shows the month
 * button and exactly one divider, chosen by whether it is the last month of its year. setItem
 * stores the item and marks every flag dirty; executeBindings later takes and clears the flags
 * under the lock, computes the visibilities and writes them to the views.
 */
package mu.note.databinding;

import mu.note.BR;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import mu.note.R;
import mu.note.model.archive.CreatorArchiveContent;

public class RowCreatorArchiveItemBindingImpl extends RowCreatorArchiveItemBinding {
    /**
     * Pending-change bits. If either of the low two bits is set, executeBindings applies values,
     * and the starting value of -1 makes the first pass apply everything.
     */
    public long mDirtyFlags = -1L;

    public RowCreatorArchiveItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, null));
    }

    private RowCreatorArchiveItemBindingImpl(View root, Object[] bindings) {
        // Slot order: 1 month button, 2 year, 3 yearly total, 4 and 5 the two dividers, 0 the root
        // LinearLayout.
        super(null, root, (View) bindings[4], (View) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.bellowArchiveDivider.setTag(null);
        this.belowYearDivider.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.year.setTag(null);
        this.yearlyTotal.setTag(null);
        this.monthButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setItem that lands during this
        // pass raises fresh flags and gets its own pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CreatorArchiveContent item = this.mItem;
        long itemDirtyFlags = dirtyFlags & 3;
        int archiveDividerVisibleAlternate = View.GONE;
        int archiveDividerVisibleValue = View.VISIBLE;
        boolean isNotSection;
        int yearVisibilityValue;
        int monthButtonVisibilityValue;
        if (itemDirtyFlags != 0) {
            boolean isSection;
            if (item != null) {
                // read item.section
                isSection = item.isSection();
            } else {
                // A null item is treated as a month row, so the month button shows but no text is
                // written.
                isSection = false;
            }
            if (itemDirtyFlags != 0) {
                dirtyFlags |= isSection ? 8704 : 4352;
            }
            isNotSection = !isSection;
            yearVisibilityValue = isSection ? View.VISIBLE : View.GONE;
            monthButtonVisibilityValue = isSection ? View.GONE : View.VISIBLE;
            // Setting 0x820 for a month row is what lets the next block read lastMonthInYear and
            // compute the divider.
            if ((dirtyFlags & 3) != 0) {
                if (isNotSection) {
                    dirtyFlags |= 0x820;
                } else {
                    dirtyFlags |= 0x410;
                }
            }
        } else {
            isNotSection = false;
            monthButtonVisibilityValue = 0;
            yearVisibilityValue = 0;
        }
        boolean isLastMonthInYear;
        boolean shouldShowArchiveDivider;
        // After setItem every bit is set, so this block also runs for a section row; the section
        // case is overridden further down.
        if ((dirtyFlags & 0x820) != 0) {
            if (item != null) {
                // read item.lastMonthInYear
                isLastMonthInYear = item.isLastMonthInYear();
            } else {
                isLastMonthInYear = false;
            }
            // A month divider shows only when the month is not the last of its year. For example,
            // a month with lastMonthInYear true gets bellowArchiveDivider GONE and
            // belowYearDivider VISIBLE.
            if ((dirtyFlags & 0x20) != 0) {
                shouldShowArchiveDivider = !isLastMonthInYear;
            } else {
                shouldShowArchiveDivider = false;
            }
        } else {
            isLastMonthInYear = false;
            shouldShowArchiveDivider = false;
        }
        long refreshFlags = dirtyFlags & 3;
        if (refreshFlags != 0) {
            // A section row never shows either divider, whatever lastMonthInYear returned.
            if (!isNotSection) {
                shouldShowArchiveDivider = false;
            }
            if (!isNotSection) {
                isLastMonthInYear = false;
            }
            if (refreshFlags != 0) {
                dirtyFlags |= shouldShowArchiveDivider ? 8 : 4;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= isLastMonthInYear ? 128 : 64;
            }
            archiveDividerVisibleValue = shouldShowArchiveDivider ? View.VISIBLE : View.GONE;
            if (isLastMonthInYear) {
                archiveDividerVisibleAlternate = View.VISIBLE;
            }
        } else {
            archiveDividerVisibleAlternate = View.VISIBLE;
        }
        // Views change only when mask 3 is dirty. invalidateAll sets 2 and setItem sets -1, and
        // both pass this check.
        if ((dirtyFlags & 3) != 0) {
            this.bellowArchiveDivider.setVisibility(archiveDividerVisibleValue);
            this.belowYearDivider.setVisibility(archiveDividerVisibleAlternate);
            this.year.setVisibility(yearVisibilityValue);
            this.yearlyTotal.setVisibility(yearVisibilityValue);
            this.monthButton.setVisibility(monthButtonVisibilityValue);
            // For a null item the texts are not touched, so a reused row keeps its earlier year
            // and month text until a non-null item arrives.
            if (item != null) {
                this.year.setText(item.getYear());
                // The archive_month string is formatted with the year, month and count, in that
                // order.
                this.monthButton.setText(getRoot().getContext().getString(R.string.archive_month, item.getYear(), item.getMonth(), item.getCount()));
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void setItem(CreatorArchiveContent item) {
        this.mItem = item;
        // The value -1 marks every bit, so the next pass recomputes all values, including the
        // lastMonthInYear read.
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the item can be supplied only through setItem.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int localBinding) {
        return false;
    }
}
