package mu.note.databinding;

import mu.note.BR;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mu.note.DataBindingAttribute;
import mu.note.model.contest.Contest;
import mu.note.model.hashTag.HashTagState;
import mu.note.model.note.Note;
import mu.note.widget.recyclerView.NonScrollRecyclerView;

/**
 * Dirty bits: 0x1 contest, 0x2 opening, 0x4 full refresh. Bits 0x8 and up only record which branch
 * a condition took during one pass.
 */
public class ContestHashTagHeaderBindingImpl extends ContestHashTagHeaderBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Has an ID but no expressions; it gets slot 10.
        sViewsWithIds.put(mu.note.R.id.contest_detail, 10);
    }

    public long mDirtyFlags = -1L;
    public final CardView bannerCardView;

    public ContestHashTagHeaderBindingImpl(View root) {
        // 11 slots: indexes 0 to 9 from layout tags plus contest_detail.
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds));
    }
    private ContestHashTagHeaderBindingImpl(View root, Object[] bindings) {
        super(null, root, (CardView) bindings[3]
            , (AppCompatButton) bindings[7]
            , (AppCompatButton) bindings[6]
            , (TextView) bindings[8]
            , (NonScrollRecyclerView) bindings[9]
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            );
        CardView contestDetail = (CardView) bindings[10];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // This card is not exposed by the base class, so it is kept here for the banner color.
        bannerCardView = (CardView) bindings[1];
        this.bannerCardView.setTag(null);
        this.cardView.setTag(null);
        this.actionButton.setTag(null);
        this.openingButton.setTag(null);
        this.relatedNoteTitleView.setTag(null);
        this.hashTagRecyclerView.setTag(null);
        this.messageView.setTag(null);
        this.bannerImage.setTag(null);
        this.stateView.setTag(null);
        root.setTag(mu.note.R.id.dataBinding, this);
        invalidateAll();
    }

    public void setContest(Contest contest) {
        this.mContest = contest;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.contest);
        super.requestRebind();
    }

    public void setOpening(Boolean opening) {
        this.mOpening = opening;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.opening);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit only. It matches both the 0x5 and the 0x7 masks.
                mDirtyFlags = 0x4L;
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
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Contest contest = mContest;
        Boolean opening = mOpening;
        boolean hasRelationNote = false;
        int androidViewViewGONEHasRelationNoteViewVISIBLE = 0;
        boolean noteIsNull = false;
        String contestBannerTextColor = null;
        String contestBannerThemeColor = null;
        boolean contestIsOpening = false;
        int contestHashTagStateMessageResId = 0;
        boolean openingOpening = false;
        String contestRelatedNoteTitle = null;
        Note contestNote = null;
        String contestMessage = null;
        int optionsOpeningAndroidViewViewVISIBLEOptionsOpeningViewGONE = 0;
        String contestName = null;
        int contestBannerTextColorInt = 0;
        int androidViewViewVISIBLECardViewGONE = 0;
        int contestBannerThemeColorInt = 0;
        HashTagState contestHashTagState = null;

        // 0x5 = contest (0x1) | full refresh (0x4). Only these bits refresh the contest-derived
        // views.
        if ((dirtyFlags & 0x5L) != 0) {

                    if (contest != null) {
                        // read contest.bannerThemeColor()
                        contestBannerThemeColor = contest.bannerThemeColor();
                        // read contest.hashTagState()
                        contestHashTagState = contest.hashTagState();
                        // read contest.name
                        contestName = contest.getName();
                        // read contest.hasRelationNote()
                        hasRelationNote = contest.hasRelationNote();
                        // read contest.relatedNoteTitle
                        contestRelatedNoteTitle = contest.getRelatedNoteTitle();
                        // read contest.bannerTextColor()
                        contestBannerTextColor = contest.bannerTextColor();
                        // read contest.message
                        contestMessage = contest.getMessage();
                        // read contest.note
                        contestNote = contest.getNote();
                    }
                if ((dirtyFlags & 0x5L) != 0) {
                    // Records the hasRelationNote branch, 0x40 for true and 0x20 for false.
                    if (hasRelationNote) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read Color.parseColor(contest.bannerThemeColor())
                    contestBannerThemeColorInt = contest == null ? 0 : Color.parseColor(contestBannerThemeColor);
                    // read hasRelationNote ? View.VISIBLE : View.GONE
                    androidViewViewGONEHasRelationNoteViewVISIBLE = ((hasRelationNote) ? (View.VISIBLE) : (View.GONE));
                    // read Color.parseColor(contest.bannerTextColor())
                    contestBannerTextColorInt = contest == null ? 0 : Color.parseColor(contestBannerTextColor);

                    // read contest.note == null
                    noteIsNull = (contestNote) == (null);
                if ((dirtyFlags & 0x5L) != 0) {
                    // Records the noteIsNull branch, 0x400 for null and 0x200 otherwise.
                    if (noteIsNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            // With no state, the resource id stays 0 and stateView text is not touched below.
            if (contestHashTagState != null) {
                // read contest.hashTagState().messageResId()
                contestHashTagStateMessageResId = contestHashTagState.messageResId();
            }
                    // read noteIsNull ? View.GONE : View.VISIBLE
                    androidViewViewVISIBLECardViewGONE = ((noteIsNull) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x7L) != 0) {
                    // unbox opening, null counts as false
                    openingOpening = ViewDataBinding.safeUnbox(opening);
                if ((dirtyFlags & 0x7L) != 0) {
                    if (openingOpening) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        // isOpening is read only when opening is true (bit 0x100) and contest is non-null.
        // Otherwise contestIsOpening stays false.
        if ((dirtyFlags & 0x100L) != 0 && contest != null) {
            // read contest.isOpening()
            contestIsOpening = contest.isOpening();
        }
        // The button is visible only when both are true. Example: opening = null → false → GONE,
        // whatever the contest says.
        if ((dirtyFlags & 0x7L) != 0) {
                    // read opening && contest.isOpening()
                    if (!openingOpening) {
                        contestIsOpening = false;
                    }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (contestIsOpening) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read contestIsOpening ? View.VISIBLE : View.GONE
                    optionsOpeningAndroidViewViewVISIBLEOptionsOpeningViewGONE = ((contestIsOpening) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Guards setContentDescription by build SDK level.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.cardView.setContentDescription(contestName);
            }
            // actionButton is shown only when the contest has a note.
            this.actionButton.setVisibility(androidViewViewVISIBLECardViewGONE);
            TextViewBindingAdapter.setText(this.relatedNoteTitleView, contestRelatedNoteTitle);
            this.relatedNoteTitleView.setVisibility(androidViewViewGONEHasRelationNoteViewVISIBLE);
            // The related-note title and the hashtag list share one visibility, taken from
            // hasRelationNote.
            this.hashTagRecyclerView.setVisibility(androidViewViewGONEHasRelationNoteViewVISIBLE);
            this.bannerCardView.setCardBackgroundColor(contestBannerThemeColorInt);
            TextViewBindingAdapter.setText(this.messageView, contestMessage);
            this.messageView.setTextColor(contestBannerTextColorInt);
            // Called even when contest is null.
            DataBindingAttribute.loadContestBanner(this.bannerImage, contest);
            // A resource id of 0 is skipped, so stateView keeps its previous text.
            if (contestHashTagStateMessageResId != 0) this.stateView.setText(contestHashTagStateMessageResId);
            this.stateView.setTextColor(contestBannerTextColorInt);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // 0x7 means a change to either variable refreshes the opening button.
            this.openingButton.setVisibility(optionsOpeningAndroidViewViewVISIBLEOptionsOpeningViewGONE);
        }
    }

}
