/*
 * Concrete note card binding. Nine views are located by id through sViewsWithIds, and a like count
 * text view is found by its tag. setNote stores the note and requests a rebind, and
 * executeBindings fills the title, user name, like icon and like count from it. executeBindings
 * ignores which dirty bits were set and rebinds whenever a note is present.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;


import mu.note.R;

public class RowNoteComponentBindingImpl extends RowNoteComponentBinding {

    /**
     * Maps each view id to slots 1 to 9, matching the order the base constructor takes its views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_image, 1);
        sViewsWithIds.put(R.id.user_name_view, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.note_image, 4);
        sViewsWithIds.put(R.id.like_icon, 5);
        sViewsWithIds.put(R.id.comment_icon, 6);
        sViewsWithIds.put(R.id.menu_icon, 7);
        sViewsWithIds.put(R.id.recommend_icon, 8);
        sViewsWithIds.put(R.id.reviewer_name_view, 9);
    }

    private final android.widget.TextView mboundView10;

    public RowNoteComponentBindingImpl(View root) {
        // Eleven slots: 0 is the root FrameLayout, 1 to 9 are the views from sViewsWithIds, and 10
        // is the like count text.
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds));
    }

    private RowNoteComponentBindingImpl(View root, Object[] bindings) {
        super(null, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[8], (android.widget.TextView) bindings[9]);
        ((FrameLayout) bindings[0]).setTag(null);
        // The like count view has no id, so it is reached only through slot 10 and kept privately.
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setNote(mu.note.model.note.Note note) {
        // The base setter stores the note and invalidates, and the following call sets the flags
        // to 0x1 and requests a rebind.
        super.setNote(note);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // The flags are cleared without being read, so every rebind redraws all bound views from
        // the current note.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        mu.note.model.note.Note note = this.note;
        // With a null note nothing is written, so the views keep whatever the previous note put
        // there.
        if (note != null) {
            titleView.setText(note.getName());
            // A note without a user clears the user name instead of failing.
            userNameView.setText(note.getUser() == null ? null : note.getUser().getDisplayName());
            // the like icon and count, as the timeline row shows them
            mu.note.DataBindingAttribute.setLikeIcon(likeIcon, note);
            mboundView10.setText(String.valueOf(note.getLikeCount()));
            // The count text takes surface_like when isLiked is true and text_primary otherwise.
            mboundView10.setTextColor(getColorFromResource(mboundView10, note.isLiked() ? R.color.surface_like : R.color.text_primary));
            // The count shows only above zero: 0 likes passes false to visibleOrGone, while 3
            // likes passes true and shows 3.
            mboundView10.setVisibility(mu.note.util.VisibilityUtil.visibleOrGone(note.getLikeCount() > 0));
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
