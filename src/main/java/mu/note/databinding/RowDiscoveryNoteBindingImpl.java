/*
 * Fills a discovery note card from a Note: title, author name, like count and colour, price text,
 * and the visibility of each part, including the category header for campaign targets. setNote
 * stores the note and marks all flags dirty. The scheduled executeBindings takes and clears the
 * flags under the lock, reads each value it needs from the note once, derives the visibilities,
 * and then writes every view in one block. A null note gives null texts and the false branch of
 * every condition.
 */
package mu.note.databinding;

import mu.note.BR;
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
import mu.note.R;
import mu.note.model.creator.User;
import mu.note.model.note.Note;
import mu.note.service.PurchaseService;
import mu.note.util.VisibilityUtil;

public class RowDiscoveryNoteBindingImpl extends RowDiscoveryNoteBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only note_title_area is mapped by id, to the last slot, 11.
        sViewsWithIds.put(R.id.note_title_area, 11);
    }

    public long mDirtyFlags = -1L;

    public RowDiscoveryNoteBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds));
    }

    private RowDiscoveryNoteBindingImpl(View root, Object[] bindings) {
        // Slot order: 1 talkText, 2 title, 3 eyecatchCard, 4 avatarImage, 5 likeImage, 6 likeText,
        // 7 warning container, 8 priceText, 9 categoryHeader, 10 userName.
        super(null, root, (TextView) bindings[9], (ImageView) bindings[5], (AppCompatTextView) bindings[6], (CardView) bindings[3], (ImageView) bindings[4], (TextView) bindings[1], (ConstraintLayout) bindings[7], (AppCompatTextView) bindings[8], (TextView) bindings[2], (AppCompatTextView) bindings[10]);
        this.categoryHeader.setTag(null);
        this.likeImage.setTag(null);
        this.likeText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.eyecatchCard.setTag(null);
        this.avatarImage.setTag(null);
        this.talkText.setTag(null);
        this.arnedSubscriptionWarningContainer.setTag(null);
        this.priceText.setTag(null);
        this.title.setTag(null);
        this.userName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setNote that arrives during this pass raises
        // fresh flags and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Note note = this.mNote;
        long noteDirtyFlags = dirtyFlags & 3;
        String noteTitle;
        int likeColorValue;
        int talkTextVisibility;
        int likeCountVisibility;
        boolean hasPrice;
        int isCampaignVisibility;
        int eyecatchBoxVisibility;
        int titleVisibility;
        String stringValueOfPrice;
        String likeCountValue;
        String userDisplayName;
        if (noteDirtyFlags != 0) {
            Integer priceValue;
            int likeCount;
            User user;
            boolean isCampaignTarget;
            boolean hasHeaderImage;
            boolean isLiked;
            boolean isTalkNote;
            if (note != null) {
                // read note.price
                priceValue = note.getPrice();
                // read note.likeCount
                likeCount = note.getLikeCount();
                // The title needs a Context, which is taken from the root view.
                noteTitle = note.title(getRoot().getContext());
                // read note.user
                user = note.getUser();
                isCampaignTarget = note.isCampaignTarget();
                // read note.hasHeaderImage
                hasHeaderImage = note.getHasHeaderImage();
                // read note.liked
                isLiked = note.isLiked();
                isTalkNote = note.isTalkNote();
            } else {
                priceValue = null;
                likeCount = 0;
                noteTitle = null;
                user = null;
                isCampaignTarget = false;
                hasHeaderImage = false;
                isLiked = false;
                isTalkNote = false;
            }
            if (noteDirtyFlags != 0) {
                dirtyFlags |= hasHeaderImage ? 128 : 64;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= isLiked ? 8 : 4;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= isTalkNote ? 2560 : 1280;
            }

            // safeUnbox turns a null price into 0, so a missing price counts as no price.
            int priceBox1 = ViewDataBinding.safeUnbox(priceValue);
            // The raw Integer, which may be null, is what is formatted into purchase_point_format.
            stringValueOfPrice = this.priceText.getResources().getString(R.string.purchase_point_format, priceValue);
            likeCountValue = String.valueOf(likeCount);
            // A count of 0 gives false, so the like count view then gets visibleOrGone(false).
            boolean likeExists = likeCount > 0;
            isCampaignVisibility = VisibilityUtil.visibleOrGone(isCampaignTarget);
            // Talk notes swap which view shows the title: isTalkNote gives talkText GONE and title
            // VISIBLE, and otherwise the reverse. Both views receive the same noteTitle.
            titleVisibility = View.GONE;
            eyecatchBoxVisibility = hasHeaderImage ? View.VISIBLE : View.GONE;
            // Liked notes colour the count with surface_like, and others with text_primary.
            likeColorValue = isLiked ? ViewDataBinding.getColorFromResource(this.likeText, R.color.surface_like)
                    : ViewDataBinding.getColorFromResource(this.likeText, R.color.text_primary);
            talkTextVisibility = isTalkNote ? View.GONE : View.VISIBLE;
            if (isTalkNote) {
                titleVisibility = View.VISIBLE;
            }
            // read note.user.displayName
            userDisplayName = user != null ? user.getDisplayName() : null;
            hasPrice = priceBox1 != 0;
            likeCountVisibility = VisibilityUtil.visibleOrGone(likeExists);
            // Bit 32 records that the note has a nonzero price, and it decides below whether
            // PurchaseService is asked at all.
            if ((dirtyFlags & 3) != 0) {
                if (hasPrice) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
        } else {
            likeCountVisibility = 0;
            likeColorValue = 0;
            talkTextVisibility = 0;
            likeCountValue = null;
            userDisplayName = null;
            stringValueOfPrice = null;
            hasPrice = false;
            noteTitle = null;
            isCampaignVisibility = 0;
            eyecatchBoxVisibility = 0;
            titleVisibility = 0;
        }
        // isPurchaseEnabled is called only when bit 32 is set. After setNote every bit is set, so
        // it is called on each full rebind.
        boolean purchaseEnabled = (dirtyFlags & 32) != 0 ? PurchaseService.isPurchaseEnabled() : false;
        long refreshFlags = dirtyFlags & 3;
        // The price container needs both a nonzero price and purchases enabled. For example, a
        // price of 300 with purchases on gives visibleOrGone(true), while a price of 0 or null
        // gives visibleOrGone(false) whatever the service returns.
        int priceAreaVisibility = refreshFlags != 0 ? VisibilityUtil.visibleOrGone(hasPrice ? purchaseEnabled : false) : 0;
        // Views are written only when mask 3 is dirty. invalidateAll sets 2 and setNote sets -1,
        // and both pass.
        if (refreshFlags != 0) {
            this.categoryHeader.setVisibility(isCampaignVisibility);
            // setLikeIcon and loadNoteEyecatch receive the whole note, which may be null, rather
            // than a value derived from it.
            DataBindingAttribute.setLikeIcon(this.likeImage, note);
            TextViewBindingAdapter.setText(this.likeText, likeCountValue);
            this.likeText.setTextColor(likeColorValue);
            this.likeText.setVisibility(likeCountVisibility);
            this.eyecatchCard.setVisibility(eyecatchBoxVisibility);
            DataBindingAttribute.loadNoteEyecatch(this.avatarImage, note);
            TextViewBindingAdapter.setText(this.talkText, noteTitle);
            this.talkText.setVisibility(talkTextVisibility);
            this.arnedSubscriptionWarningContainer.setVisibility(priceAreaVisibility);
            TextViewBindingAdapter.setText(this.priceText, stringValueOfPrice);
            TextViewBindingAdapter.setText(this.title, noteTitle);
            this.title.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.userName, userDisplayName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void setNote(Note note) {
        this.mNote = note;
        synchronized(this) {
            // The value -1 marks all bits, so the next pass recomputes every value, including the
            // purchase check.
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.note);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false, so the note must be set with setNote.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the bit with value 2 is set, but it falls inside mask 3, so a full read of the
            // current note follows.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int localBinding) {
        return false;
    }
}
