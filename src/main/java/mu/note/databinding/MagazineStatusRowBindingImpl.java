/*
 * Shows a magazine's note count, price and status in one row. setMagazine sets dirty bit 1 and
 * invalidateAll sets bit 2. executeBindings reads the price and note count only when either bit is
 * set. It hands the price text, status text and divider background to DataBindingAttribute
 * helpers.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mu.note.DataBindingAttribute;
import mu.note.BR;
import mu.note.R;
import mu.note.model.magazine.Magazine;
import mu.note.util.VisibilityUtil;

public class MagazineStatusRowBindingImpl extends MagazineStatusRowBinding  {

    public long dirtyFlags = -1L;

    public MagazineStatusRowBindingImpl(View aView) {
        // Six slots: the root, then the divider, status, price, note count icon and note count
        // text, in that order.
        this(aView, ViewDataBinding.mapBindings(null, aView, 6, null, null));
    }

    private MagazineStatusRowBindingImpl(View aView, Object[] objArr) {
        super(null, aView, (TextView) objArr[5], (ImageView) objArr[4], (TextView) objArr[3], (TextView) objArr[2]
        , (View) objArr[1]);
        ((LinearLayout) objArr[0]).setTag(null);
        this.noteCountText.setTag(null);
        this.noteCountIcon.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
        this.divider.setTag(null);
        aView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Magazine magazine = this.magazine;
        // Either dirty bit, from setMagazine or invalidateAll, drives every read and write below.
        long magazineChanged = flags & 3L;
        Integer price = null;
        String noteCountLabel = null;
        int countVisibility = 0;
        int priceVisibility;
        if (magazineChanged != 0L) {
            Integer noteCount;
            if (magazine != null) {
                price = magazine.getPrice();
                noteCount = magazine.getNoteCount();
            } else {
                noteCount = null;
            }
            // safeUnbox maps a null price to 0, so a missing price counts the same as a zero price
            // and hides the price view.
            int priceValue = ViewDataBinding.safeUnbox(price);
            // The count is formatted even when null; hasNoteCount then hides both count views.
            noteCountLabel = this.noteCountText.getResources().getString(R.string.magazine_note_count_format, noteCount);
            boolean hasNoteCount = noteCount != null;
            // countVisibility first serves as a flag for a positive price and is then overwritten
            // with the note count visibility. For example, price 300 with 12 notes shows both
            // views, while price 0 hides only the price.
            if (priceValue > 0) {
                countVisibility = 1;
            }
            int noteCountVisibility = VisibilityUtil.visibleOrGone(hasNoteCount);
            priceVisibility = VisibilityUtil.visibleOrGone(countVisibility != 0);
            countVisibility = noteCountVisibility;
        } else {
            priceVisibility = 0;
        }
        if (magazineChanged != 0L) {
            TextViewBindingAdapter.setText(this.noteCountText, noteCountLabel);
            this.noteCountText.setVisibility(countVisibility);
            this.noteCountIcon.setVisibility(countVisibility);
            this.priceText.setVisibility(priceVisibility);
            DataBindingAttribute.setMagazinePriceText(this.priceText, magazine);
            DataBindingAttribute.setMagazineStatusText(this.statusText, magazine);
            DataBindingAttribute.setMagazineStatusBackground(this.divider, magazine);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    public void setMagazine(Magazine magazine) {
        this.magazine = magazine;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.magazine);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside the mask 3 that drives every write, so a full invalidation redraws
            // the row.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
