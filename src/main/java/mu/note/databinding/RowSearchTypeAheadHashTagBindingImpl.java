/*
 * Binds one hash tag to a search type-ahead row. setHashTag stores the tag, marks every dirty bit
 * and calls requestRebind, which schedules executeBindings. executeBindings passes the tag count
 * through DataBindingAttribute.setHashTagCount to primaryText and writes the result of
 * hashTagNameWithoutTag() to secondaryText. mDirtyFlags is the shared state, guarded by
 * synchronized(this): setters and invalidateAll raise bits, and executeBindings copies and clears
 * them inside one lock, so a change made during a pass is kept for the next one.
 */
package mu.note.databinding;

import mu.note.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mu.note.DataBindingAttribute;
import mu.note.R;
import mu.note.model.hashTag.HashTag;

public class RowSearchTypeAheadHashTagBindingImpl extends RowSearchTypeAheadHashTagBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id hash_tag_icon is found by its id and placed in slot 3 of the array that
        // mapBindings fills; the other slots come from the layout's binding tags.
        sViewsWithIds.put(R.id.hash_tag_icon, 3);
    }

    public RowSearchTypeAheadHashTagBindingImpl(View root) {
        // mapBindings walks the row's view tree once and returns a 4-slot array; the private
        // constructor reads slots 0 to 3 by index, so the count must stay above the largest index
        // used.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private RowSearchTypeAheadHashTagBindingImpl(View root, Object[] bindings) {
        super(root
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , null
            );
        ImageView hashTagIcon = (ImageView) bindings[3];
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding(root) return
        // this instance later.
        root.setTag(R.id.dataBinding, this);
        // invalidateAll sets bit 0x2, which executeBindings' 0x3 mask catches, so the first pass
        // binds both text views even before setHashTag is called, with a null hash tag.
        invalidateAll();
    }

    public void setHashTag(HashTag hashTag) {
        this.mHashTag = hashTag;
        synchronized(this) {
            // Assigning -1L sets all 64 bits rather than adding one; any such value ANDed with 0x3
            // is nonzero, so the next executeBindings rewrites both views.
            mDirtyFlags = -1L;
        }
        // Tells property-change listeners on this binding that the hashTag property changed,
        // before the rebind is scheduled.
        notifyPropertyChanged(BR.hashTag);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so a hash tag passed by id is not stored;
        // setHashTag is the path shown for it.
        return false;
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
        // No observed field is handled here, so every change notice reports that nothing needs
        // rebinding.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under one lock means a setter that runs after this point
        // raises fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String hashTagHashTagNameWithoutTag = null;
        HashTag hashTag = mHashTag;

        // Either bit 0x1 or 0x2 triggers the work. For example, flags 0x2 from invalidateAll give
        // 0x2 & 0x3 = 2, while flags of 0x4 alone would give 0 and leave both views untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            if (hashTag != null) {
                // On a null hash tag the name stays null, and setText then receives null.
                hashTagHashTagNameWithoutTag = hashTag.hashTagNameWithoutTag();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setHashTagCount receives the hash tag itself, null included, so its own null
            // handling decides what primaryText shows in that case.
            DataBindingAttribute.setHashTagCount(this.primaryText, hashTag);
            TextViewBindingAdapter.setText(this.secondaryText, hashTagHashTagNameWithoutTag);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
