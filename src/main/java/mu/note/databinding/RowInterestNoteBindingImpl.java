/*
 * Binds one Note to an interest-note row: date, title, campaign marker, like count with its colour
 * and visibility, price text, footer visibility, user icon and user name. setNote stores the note,
 * ORs bit 0x1 into mDirtyFlags and requests a rebind. invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under lock, derives each value from the note, and writes all views
 * only when bit 0x1 or 0x2 was set. Footer visibility also depends on
 * PurchaseService.isPurchaseEnabled.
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

public class RowInterestNoteBindingImpl extends RowInterestNoteBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slots 10 to 15 are located by id. None of those views receives a value in
        // executeBindings.
        sViewsWithIds.put(mu.note.R.id.note_header_card, 10);
        sViewsWithIds.put(mu.note.R.id.note_header_image, 11);
        sViewsWithIds.put(mu.note.R.id.footer_area, 12);
        sViewsWithIds.put(mu.note.R.id.magazine_additional, 13);
        sViewsWithIds.put(mu.note.R.id.dot, 14);
        sViewsWithIds.put(mu.note.R.id.menu, 15);
    }

    public RowInterestNoteBindingImpl(View root) {
        // 16 slots: 0 to 9 come from the layout, 10 to 15 from sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 16, null, sViewsWithIds));
    }

    private RowInterestNoteBindingImpl(View root, Object[] bindings) {
        // Slot mapping: 9 date, 4 campaign, 5 noteImage, 6 likeCount, 13 likeIcon (id
        // magazine_additional), 15 shareIcon (id menu), 10 headerCard, 11 menuIcon (id
        // note_header_image), 1 title, 2 footerArea, 3 price, 7 userImage, 8 userName.
        super(null, root, (TextView) bindings[9], (TextView) bindings[4], (ImageView) bindings[5],
                (AppCompatTextView) bindings[6], (ImageView) bindings[13], (ImageView) bindings[15],
                (CardView) bindings[10], (ImageView) bindings[11], (TextView) bindings[1],
                (ConstraintLayout) bindings[2], (TextView) bindings[3], (ImageView) bindings[7],
                (TextView) bindings[8]);
        TextView dotView = (TextView) bindings[14];
        ConstraintLayout footerLayout = (ConstraintLayout) bindings[12];
        // Tags are cleared only on the views that executeBindings writes.
        this.dateView.setTag(null);
        this.campaignView.setTag(null);
        this.noteImage.setTag(null);
        this.likeCountView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.footerArea.setTag(null);
        this.priceView.setTag(null);
        this.userImage.setTag(null);
        this.userNameView.setTag(null);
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
        Note note = mNote;
        // bits 0x1 and 0x2 request a rebind; the higher bits record which branch each value takes
        long noteChanged = dirtyFlags & 3L;
        Integer price = null;
        String priceText = null;
        String date;
        String name;
        int likeCountColor;
        int likeCountVisibility;
        int hasPrice;
        int campaignVisibility;
        String likeCountText;
        User user;
        if (noteChanged != 0L) {
            boolean liked;
            int likeCount;
            boolean campaignTarget;
            // A null note gives null date, name and user, zero likes and no campaign. The price
            // stays null.
            if (note != null) {
                date = note.displayDate(getRoot().getContext());
                name = note.getName();
                price = note.getPrice();
                liked = note.isLiked();
                likeCount = note.getLikeCount();
                user = note.getUser();
                campaignTarget = note.isCampaignTarget();
            } else {
                date = null;
                name = null;
                user = null;
                liked = false;
                likeCount = 0;
                campaignTarget = false;
            }
            if (noteChanged != 0L) {
                dirtyFlags |= liked ? 8L : 4L;
            }
            // safeUnbox turns a null price into 0, so a missing price is handled the same as a
            // price of 0.
            int priceValue = ViewDataBinding.safeUnbox(price);
            priceText = this.priceView.getResources().getString(mu.note.R.string.purchase_point_format, price);
            // Liked notes use surface_like for the count text; others use text_primary.
            likeCountColor = ViewDataBinding.getColorFromResource(this.likeCountView,
                    liked ? mu.note.R.color.surface_like : mu.note.R.color.text_primary);
            likeCountText = String.valueOf(likeCount);
            hasPrice = 1;
            // Example: likeCount 0 gives hasLikes false, so visibleOrGone(false) sets the count's
            // visibility. The text is still "0".
            boolean hasLikes = likeCount > 0;
            campaignVisibility = VisibilityUtil.visibleOrGone(campaignTarget);
            // Example: price null or 0 gives hasPrice 0, so bit 0x10 is set, isFree stays false,
            // and the footer gets visibleOrGone(false).
            if (priceValue == 0) {
                hasPrice = 0;
            }
            likeCountVisibility = VisibilityUtil.visibleOrGone(hasLikes);
            if ((dirtyFlags & 3L) != 0L) {
                // Bit 0x20 (nonzero price) is what allows the PurchaseService query below.
                if (hasPrice != 0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            user = null;
            likeCountText = null;
            date = null;
            name = null;
            likeCountVisibility = 0;
            likeCountColor = 0;
            hasPrice = 0;
            campaignVisibility = 0;
        }
        // isPurchaseEnabled is called only for notes with a nonzero price. Otherwise the value is
        // false.
        boolean isFree = (dirtyFlags & 0x20L) != 0L ? PurchaseService.isPurchaseEnabled() : false;
        long bindFlags = dirtyFlags & 3L;
        // Example: price 300 with purchase enabled passes true to visibleOrGone. Price 0 passes
        // false whatever the service says.
        int footerVisibility = bindFlags != 0L ? VisibilityUtil.visibleOrGone(hasPrice == 0 ? false : isFree) : 0;
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(this.dateView, date);
            this.campaignView.setVisibility(campaignVisibility);
            // The whole note, not a derived value, goes to setLikeIcon.
            DataBindingAttribute.setLikeIcon(this.noteImage, note);
            TextViewBindingAdapter.setText(this.likeCountView, likeCountText);
            this.likeCountView.setTextColor(likeCountColor);
            this.likeCountView.setVisibility(likeCountVisibility);
            TextViewBindingAdapter.setText(this.titleView, name);
            this.footerArea.setVisibility(footerVisibility);
            TextViewBindingAdapter.setText(this.priceView, priceText);
            // A null user is passed through as is, to both the icon loader and the name setter.
            DataBindingAttribute.loadUserIcon(this.userImage, user);
            DataBindingAttribute.setUserNameWithBadge(this.userNameView, user);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any set or invalidation has not yet been applied.
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the note is supplied only through setNote.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 makes the next pass rewrite every view from the current mNote.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setNote(Note note) {
        // Bit 0x1 is ORed in, so pending bits are kept. Property id 24 is then notified and a
        // rebind is scheduled.
        this.mNote = note;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
}
