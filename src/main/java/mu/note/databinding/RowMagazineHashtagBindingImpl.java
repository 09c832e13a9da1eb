/*
 * Binds a CategoryNoteCounter to a single Chip that is also the root view. The chip text is the
 * magazine_detail_hashtag string, formatted with the counter's name and number. setCounter sets
 * every dirty bit and requests a rebind. executeBindings takes and clears the flags under lock and
 * sets the chip text when bit 0x1 or 0x2 is set.
 */
package mu.note.databinding;

import mu.note.BR;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.chip.Chip;

import mu.note.R;
import mu.note.model.magazine.CategoryNoteCounter;

public class RowMagazineHashtagBindingImpl extends RowMagazineHashtagBinding {

    public RowMagazineHashtagBindingImpl(View root) {
        // One slot: the chip itself.
        this(root, mapBindings(null, root, 1, null, null));
    }

    private RowMagazineHashtagBindingImpl(View root, Object[] bindings) {
        this(null, root, (Chip) bindings[0]);
        // invalidateAll below replaces this with 2.
        this.mDirtyFlags = -1L;
        ((Chip) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * Guarded by synchronized(this) outside the constructors.
     */
    public long mDirtyFlags;

    public RowMagazineHashtagBindingImpl(Object bindingComponent, View root, Chip hashtagChip) {
        super(bindingComponent, root, hashtagChip);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CategoryNoteCounter counter = mCounter;
        long counterChanged = dirtyFlags & 3L;
        String hashtagText = null;
        // A null counter leaves both name and number null, and the chip still gets the format
        // string built with two null arguments.
        if (counterChanged != 0L) {
            Integer counterNum;
            if (counter != null) {
                counterNum = counter.getNum();
                hashtagText = counter.getName();
            } else {
                counterNum = null;
            }
            // Replaces the raw name with the formatted text: name first, then number.
            hashtagText = this.hashtagChip.getResources().getString(R.string.magazine_detail_hashtag, hashtagText,
                    counterNum);
        }
        if (counterChanged != 0L) {
            TextViewBindingAdapter.setText(this.hashtagChip, hashtagText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets every dirty bit, notifies BR.counter and schedules a rebind.
     */
    public void setCounter(CategoryNoteCounter counter) {
        this.mCounter = counter;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.counter);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is enough to pass the 3L test and rewrite the chip text.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
