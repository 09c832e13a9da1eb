/*
 * Abstract base for a hashtag chip row. It holds the bound CategoryNoteCounter and the Chip.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import mu.note.model.magazine.CategoryNoteCounter;

public abstract class RowMagazineHashtagBinding extends ViewDataBinding {
    public CategoryNoteCounter mCounter;

    /**
     * Implementations store the counter and rebind the chip.
     */
    public abstract void setCounter(CategoryNoteCounter counter);

    /**
     * Returns the last stored counter, or null, without rebinding.
     */
    public CategoryNoteCounter getCounter() {
        return mCounter;
    }
    public final Chip hashtagChip;

    public RowMagazineHashtagBinding(Object bindingComponent, View root, Chip hashtagChip) {
        super(bindingComponent, root, 0);
        this.hashtagChip = hashtagChip;
    }
}
