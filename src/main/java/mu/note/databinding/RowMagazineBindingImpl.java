/*
 * Binds a Magazine to a row: cover image, a text from setMagazineEditorCount, user display name,
 * magazine name, note-count text, price text, status text and status background. setMagazine
 * stores the magazine, sets every dirty bit and requests a rebind. invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under lock and writes all views when bit 0x1 or 0x2
 * is set. Several views are passed the whole magazine, and DataBindingAttribute works out their
 * content.
 */
package mu.note.databinding;

import mu.note.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mu.note.DataBindingAttribute;
import mu.note.model.creator.User;
import mu.note.model.magazine.Magazine;

public class RowMagazineBindingImpl extends RowMagazineBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    /**
     * Slot 6 view with no base-class field. It receives the magazine name.
     */
    public final TextView mboundView6;

    static {
        // Slots 9 and 10 are located by id.
        sViewsWithIds.put(mu.note.R.id.note_icon, 9);
        sViewsWithIds.put(mu.note.R.id.menu, 10);
    }

    public RowMagazineBindingImpl(View root) {
        // 11 slots: 0 to 8 come from the layout, 9 and 10 from sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds));
    }

    private RowMagazineBindingImpl(View root, Object[] bindings) {
        // Slot mapping: 5 cover, 8 titleView, 7 userNameView, 10 menuIcon (id menu), 4
        // noteCountView, 3 dateView, 2 hashtagView, 1 divider.
        super(null, root, (ImageView) bindings[5], (TextView) bindings[8], (TextView) bindings[7],
                (ImageView) bindings[10], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2],
                (View) bindings[1]);
        ImageView noteIcon = (ImageView) bindings[9];
        this.coverImage.setTag(null);
        this.titleView.setTag(null);
        this.userNameView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.noteCountView.setTag(null);
        this.dateView.setTag(null);
        this.hashtagView.setTag(null);
        this.divider.setTag(null);
        root.setTag(mu.note.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Magazine magazine = mMagazine;
        long magazineChanged = dirtyFlags & 3L;
        String userName = null;
        String name;
        String noteCountText;
        if (magazineChanged != 0L) {
            User user;
            Integer noteCount;
            if (magazine != null) {
                user = magazine.getUser();
                noteCount = magazine.getNoteCount();
                name = magazine.getName();
            } else {
                user = null;
                noteCount = null;
                name = null;
            }
            // userName stays null when the magazine or its user is null, so the name view is set
            // to null.
            if (user != null) {
                userName = user.getDisplayName();
            }
            // The boxed count goes into the format string; with a null magazine that argument is
            // null.
            noteCountText = this.noteCountView.getResources().getString(mu.note.R.string.magazine_note_count_format,
                    noteCount);
        } else {
            // Placeholders only, since the writes below use the same 3L test.
            noteCountText = null;
            name = null;
        }
        // titleView gets the setMagazineEditorCount output, dateView the price text, hashtagView
        // the status text, and divider the status background.
        if (magazineChanged != 0L) {
            DataBindingAttribute.loadMagazineCover(this.coverImage, magazine);
            DataBindingAttribute.setMagazineEditorCount(this.titleView, magazine);
            TextViewBindingAdapter.setText(this.userNameView, userName);
            TextViewBindingAdapter.setText(this.mboundView6, name);
            TextViewBindingAdapter.setText(this.noteCountView, noteCountText);
            DataBindingAttribute.setMagazinePriceText(this.dateView, magazine);
            DataBindingAttribute.setMagazineStatusText(this.hashtagView, magazine);
            DataBindingAttribute.setMagazineStatusBackground(this.divider, magazine);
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
     * Sets every dirty bit, notifies BR.magazine and schedules a rebind.
     */
    public void setMagazine(Magazine magazine) {
        this.mMagazine = magazine;
        synchronized(this) {
            mDirtyFlags = -1L;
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
            // Bit 0x2 rewrites every view from the current mMagazine.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
