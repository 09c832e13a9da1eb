/*
 * Shows a Magazine in a list row: its display name goes to the TextView in slot 1, and its
 * selected state sets the visibility of the ImageView in slot 2. setMagazine and invalidateAll
 * each record a dirty bit and request a rebind. executeBindings takes the flags under the lock,
 * reads the magazine once and writes both views if either bit is set.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import mu.note.util.VisibilityUtil;
import mu.note.model.magazine.Magazine;

import androidx.databinding.ViewDataBinding;

import mu.note.BR;
import mu.note.R;

public class RowArticleMagazineListItemBindingImpl extends RowArticleMagazineListItemBinding {

    private final TextView mboundView1;
    private final ImageView mboundView2;

    public RowArticleMagazineListItemBindingImpl(View root) {
        // Both views are found by binding tags rather than ids, so no id map is given; 3 slots
        // cover the root and the two views.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private RowArticleMagazineListItemBindingImpl(View root, Object[] bindings) {
        super(null, root, 0);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the magazine id is accepted; any other id returns false, which tells the caller it
        // was not handled.
        if (BR.magazine == variableId) {
            setMagazine((Magazine) variable);
            return true;
        }
        return false;
    }

    public void setMagazine(Magazine magazine) {
        this.mMagazine = magazine;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.magazine);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Magazine magazine = mMagazine;
        String magazineDisplayName = null;
        boolean magazineIsSelected = false;
        // Example: after setMagazine alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // views are written. After a pass with nothing new the flags are 0, and both views are
        // left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null magazine keeps the defaults, so the text is cleared and visibleOrGone gets
            // false. isSelected is boxed, and safeUnbox turns a null value into false.
            if (magazine != null) {
                // read magazine.displayName
                magazineDisplayName = magazine.getDisplayName();
                // read magazine.isSelected
                magazineIsSelected = ViewDataBinding.safeUnbox(magazine.isSelected());
            }
            TextViewBindingAdapter.setText(this.mboundView1, magazineDisplayName);
            this.mboundView2.setVisibility(VisibilityUtil.visibleOrGone(magazineIsSelected));
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
