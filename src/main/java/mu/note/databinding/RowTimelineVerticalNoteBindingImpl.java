/*
 * Binds one timeline row to a Note. setNote stores the note and sets dirty bit 0x1, requestRebind
 * schedules a pass, and executeBindings reads the note's date, name, price, like state, user and
 * campaign flag into the row's texts, text color and visibilities. One long, dirtyFlags, guarded
 * by synchronized(this), is shared by the setter, invalidateAll and the pass. Bit 0x2 marks a full
 * invalidation, and the mask 0x3 covers both it and the note bit. The purchase service is queried
 * only when the note carries a nonzero price, and the views are located once in the constructor
 * and kept in fields inherited from RowTimelineVerticalNoteBinding.
 */
package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mu.note.DataBindingAttribute;
import mu.note.model.creator.User;
import mu.note.model.note.Note;
import mu.note.service.PurchaseService;
import mu.note.util.VisibilityUtil;

public class RowTimelineVerticalNoteBindingImpl extends RowTimelineVerticalNoteBinding {

    /**
     * Views found by id rather than by binding tag go to slots 10 to 15 of the array mapBindings
     * fills, after the tagged views in slots 0 to 9. The constructor keeps slots 10, 11, 13 and
     * 15; slots 12 and 14 are located but not stored in a field.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(mu.note.R.id.note_header_card, 10);
        viewIdMap.put(mu.note.R.id.note_header_image, 11);
        viewIdMap.put(mu.note.R.id.footer_area, 12);
        viewIdMap.put(mu.note.R.id.magazine_additional, 13);
        viewIdMap.put(mu.note.R.id.dot, 14);
        viewIdMap.put(mu.note.R.id.menu, 15);
    }
    // bit set of pending changes
    public long dirtyFlags = -1L;

    /**
     * The 16 slots cover ten tagged views plus six ids from viewIdMap, so adding a view to either
     * set needs this count raised, or its index falls outside the array.
     */
    public RowTimelineVerticalNoteBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 16, null, viewIdMap));
    }
    private RowTimelineVerticalNoteBindingImpl(View view, Object[] bindings) {
        // Each cast index must match the slot the layout tag or viewIdMap gave that view, in the
        // order of the base constructor's parameters; slot 0, the root ConstraintLayout, is
        // handled separately below.
        super(null,view, (TextView) bindings[9]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (ImageView) bindings[13]
            , (ImageView) bindings[15]
            , (CardView) bindings[10]
            , (ImageView) bindings[11]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            );
        // Clears the binding tags mapBindings used to find the tagged views; views located through
        // viewIdMap, such as the header card, keep their own tags.
        this.dateText.setTag(null);
        this.campaignLabel.setTag(null);
        this.likeIcon.setTag(null);
        this.likeCountText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.noteNameText.setTag(null);
        this.priceArea.setTag(null);
        this.priceText.setTag(null);
        this.userIcon.setTag(null);
        this.userNameText.setTag(null);
        // Storing this object on the root under R.id.dataBinding lets the binding be retrieved
        // from the view again, for example when a recycled row is rebound.
        view.setTag(mu.note.R.id.dataBinding, this);
        // Guarantees a first full pass even if setNote is never called; if the note is still null
        // then, every value stays at its default.
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set; the lock pairs with the one in
        // executeBindings that clears the flags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so setting a variable by id has no effect here; the note is
        // supplied through setNote.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: bit 0x2 alone suffices, because every read of the note
                // in executeBindings is gated by the mask 0x3, which includes it.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setNote(Note note) {
        this.note = note;
        synchronized(this) {
            // ORs in only bit 0x1, so a pending invalidation bit set before the previous pass ran
            // is kept.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a setNote arriving during this pass sets
        // fresh bits and schedules another pass instead of being wiped when this one ends.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String timelineRowNoteViewModelPrice = null;
        boolean purchaseServiceIsVisiblePurchaseService = false;
        String timelineRowNoteViewModelDisplayDate = null;
        int timelineRowNoteViewModelLikeState = 0;
        User timelineRowNoteViewModelUser = null;
        // The note field is read once, and the whole pass uses this local, so a setNote during the
        // pass cannot mix values from two notes.
        Note timelineRowNoteViewModel = note;
        Integer timelineRowNoteViewModelPrice_0 = null;
        boolean timelineRowNoteViewModelIsLiked = false;
        int purchaseServiceIsVisibleViewGONEViewVISIBLE = 0;
        String timelineRowNoteViewModelLikeCountHasLiked = null;
        boolean safeUnboxNotePrice = false;
        String timelineRowNoteViewModelNoteName = null;
        int noteLikeCount = 0;
        int boxNotePrice = 0;
        int timelineRowNoteViewModelIsLikedColorSurface_likeColorTextPrimary = 0;
        boolean timelineRowNoteViewModelIsCampaignTarget = false;

        // With a null note every local keeps its initial value: like count 0, price null (which
        // safeUnbox turns into 0), liked and campaign flags false.
        if ((dirtyFlags & 0x3L) != 0) {
                if (timelineRowNoteViewModel != null) {
                    // read note.displayDate(context)
                    timelineRowNoteViewModelDisplayDate = timelineRowNoteViewModel.displayDate(getRoot().getContext());
                    // read note.price
                    timelineRowNoteViewModelPrice_0 = timelineRowNoteViewModel.getPrice();
                    // read note.liked
                    timelineRowNoteViewModelIsLiked = timelineRowNoteViewModel.isLiked();
                    // read note.likeCount
                    noteLikeCount = timelineRowNoteViewModel.getLikeCount();
                    // read note.name
                    timelineRowNoteViewModelNoteName = timelineRowNoteViewModel.getName();
                    // read note.user
                    timelineRowNoteViewModelUser = timelineRowNoteViewModel.getUser();
                    // read note.campaignTarget
                    timelineRowNoteViewModelIsCampaignTarget = timelineRowNoteViewModel.isCampaignTarget();
                }
            // Bits 0x8 (liked) and 0x4 (not liked) are added to the local copy only and never
            // written back to the field.
            if((dirtyFlags & 0x3L) != 0) {
                if(timelineRowNoteViewModelIsLiked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read note.price != 0
                safeUnboxNotePrice = ViewDataBinding.safeUnbox(timelineRowNoteViewModelPrice_0) != 0;
                // The price string is formatted even when the price area will end up hidden, so
                // priceText receives a value on every pass that enters this block.
                timelineRowNoteViewModelPrice = this.priceText.getResources().getString(mu.note.R.string.purchase_point_format, timelineRowNoteViewModelPrice_0);

                // read note.liked ? @color/surface_like : @color/text_primary
                timelineRowNoteViewModelIsLikedColorSurface_likeColorTextPrimary = ViewDataBinding.getColorFromResource(this.likeCountText, timelineRowNoteViewModelIsLiked ? mu.note.R.color.surface_like : mu.note.R.color.text_primary);
                // read String.valueOf(note.likeCount)
                timelineRowNoteViewModelLikeCountHasLiked = String.valueOf(noteLikeCount);

                        // read VisibilityUtil.visibleOrGone(note.likeCount > 0)
                        timelineRowNoteViewModelLikeState = VisibilityUtil.visibleOrGone(noteLikeCount > 0);
                        // read VisibilityUtil.visibleOrGone(note.campaignTarget)
                        boxNotePrice = VisibilityUtil.visibleOrGone(timelineRowNoteViewModelIsCampaignTarget);
                // Bit 0x20 marks a nonzero price and 0x10 a zero or null one. Example: price 500
                // gives 500 != 0, sets 0x20 and lets the purchase query below run; a null price
                // unboxes to 0, sets 0x10 and skips the query.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(safeUnboxNotePrice) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // The answer is not kept in any field, so the service is queried again on each pass that
        // has a priced note.
        if ((dirtyFlags & 0x20L) != 0) {

                // purchase availability only matters for priced notes
                purchaseServiceIsVisiblePurchaseService = PurchaseService.isPurchaseEnabled();
        }

        // The two conditions combine: a zero price passes false regardless of the service, and a
        // nonzero price passes isPurchaseEnabled's answer, which stays false whenever the query
        // was skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                // read VisibilityUtil.visibleOrGone(note.price != 0 && purchase available)
                purchaseServiceIsVisibleViewGONEViewVISIBLE = VisibilityUtil.visibleOrGone(safeUnboxNotePrice ? purchaseServiceIsVisiblePurchaseService : false);
        }
        // All views are written in one block under the same mask, so they change only when the
        // note changed or the binding was invalidated; TextViewBindingAdapter.setText leaves a
        // TextView alone when its text already matches.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, timelineRowNoteViewModelDisplayDate);
            this.campaignLabel.setVisibility(boxNotePrice);
            // The like icon adapter receives the whole note, possibly null, rather than the liked
            // flag read above.
            DataBindingAttribute.setLikeIcon(this.likeIcon, timelineRowNoteViewModel);
            TextViewBindingAdapter.setText(this.likeCountText, timelineRowNoteViewModelLikeCountHasLiked);
            this.likeCountText.setTextColor(timelineRowNoteViewModelIsLikedColorSurface_likeColorTextPrimary);
            this.likeCountText.setVisibility(timelineRowNoteViewModelLikeState);
            TextViewBindingAdapter.setText(this.noteNameText, timelineRowNoteViewModelNoteName);
            this.priceArea.setVisibility(purchaseServiceIsVisibleViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.priceText, timelineRowNoteViewModelPrice);
            // Both user adapters receive the same User read from the note, which stays null when
            // the note is null.
            DataBindingAttribute.loadUserIcon(this.userIcon, timelineRowNoteViewModelUser);
            DataBindingAttribute.setUserNameWithBadge(this.userNameText, timelineRowNoteViewModelUser);
        }
    }
}
