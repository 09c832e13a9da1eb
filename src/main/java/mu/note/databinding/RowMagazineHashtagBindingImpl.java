package mu.note.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.chip.Chip;

import mu.note.R;
import mu.note.model.magazine.CategoryNoteCounter;

public class RowMagazineHashtagBindingImpl extends RowMagazineHashtagBinding {
    public long mDirtyFlags;

    public RowMagazineHashtagBindingImpl(Object bindingComponent, View root, Chip hashtagChip) {
        super(bindingComponent, root, hashtagChip);
    }

    @Override
    public final void a() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CategoryNoteCounter counter = mCounter;
        long counterChanged = dirtyFlags & 3L;
        String hashtagText = null;
        if (counterChanged != 0L) {
            Integer counterNum;
            if (counter != null) {
                counterNum = counter.getNum();
                hashtagText = counter.getName();
            } else {
                counterNum = null;
            }
            hashtagText = this.hashtagChip.getResources().getString(R.string.magazine_detail_hashtag, hashtagText,
                    counterNum);
        }
        if (counterChanged != 0L) {
            TextViewBindingAdapter.b(this.hashtagChip, hashtagText);
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void h() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        n();
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
