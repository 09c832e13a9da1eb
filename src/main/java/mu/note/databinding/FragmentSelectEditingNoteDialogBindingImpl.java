/*
 * Drives the dialog's save button and published container from the two booleans passed to
 * setEnabled and setPublished. Each setter stores its value, sets one dirty bit (0x1 for enabled,
 * 0x2 for published) and requests a rebind, while invalidateAll uses 0x4. executeBindings takes
 * the bits under the lock, enables the save button when either flag is true, and sets the
 * published container's visibility from published alone.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mu.note.R;
import mu.note.util.VisibilityUtil;

public class FragmentSelectEditingNoteDialogBindingImpl extends FragmentSelectEditingNoteDialogBinding {

    /**
     * Maps views that have ids but no binding expressions to slots 3 to 15 of the 16-slot array.
     * Slots 0 to 2 (scroll view, published container, save button) are the tagged views cleared in
     * the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.latest_draft_view, 3);
        sViewsWithIds.put(R.id.latest_draft, 4);
        sViewsWithIds.put(R.id.latest_date, 5);
        sViewsWithIds.put(R.id.latest_characters, 6);
        sViewsWithIds.put(R.id.latest_radio, 7);
        sViewsWithIds.put(R.id.published_view, 8);
        sViewsWithIds.put(R.id.published_article, 9);
        sViewsWithIds.put(R.id.published_date, 10);
        sViewsWithIds.put(R.id.published_characters, 11);
        sViewsWithIds.put(R.id.published_radio, 12);
        sViewsWithIds.put(R.id.published_alert_icon, 13);
        sViewsWithIds.put(R.id.published_alert_description, 14);
        sViewsWithIds.put(R.id.close_btn, 15);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout publishedContainer;

    public FragmentSelectEditingNoteDialogBindingImpl(final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 16, null, sViewsWithIds));
    }

    private FragmentSelectEditingNoteDialogBindingImpl(final View root, final Object[] bindings) {
        super(null, root
                , (AppCompatButton) bindings[15]
                , (AppCompatButton) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (ConstraintLayout) bindings[8]
                );
        this.saveButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        // Slot 1 of the bindings array, whose visibility executeBindings sets from published.
        this.publishedContainer = (ConstraintLayout) bindings[1];
        this.publishedContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks 0x7 and 0x6, so the first pass applies the button state and the
            // container visibility from the current field values, which start false.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public final void setEnabled(final boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized (this) {
            // Bit 0x1 only reaches the save button, because the container's mask 0x6 leaves it
            // out.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void setPublished(final boolean Published) {
        this.mPublished = Published;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int publishedViewVISIBLEViewGONE = 0;
        boolean enabledOrPublished = false;
        boolean enabled = mEnabled;
        boolean published = mPublished;

        // 0x7 covers both inputs and the invalidate bit.
        if ((dirtyFlags & 0x7L) != 0) {
            // records which operand decided "published || enabled"
            dirtyFlags |= published ? 0x10L : 0x8L;

            enabledOrPublished = published || enabled;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, enabled false and published true give true, so the button is enabled
            // even though enabled is false.
            this.saveButton.setEnabled(enabledOrPublished);
        }
        // The container ignores enabled: a setEnabled call alone leaves dirtyFlags 0x1, which
        // misses 0x6 and leaves the container unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

                // convert published to Visible or Gone
                publishedViewVISIBLEViewGONE = VisibilityUtil.visibleOrGone(published);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.publishedContainer.setVisibility(publishedViewVISIBLEViewGONE);
        }
    }

}
