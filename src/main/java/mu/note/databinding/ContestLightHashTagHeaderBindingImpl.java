/*
 * Renders a Contest into the light hashtag header: hashtag name, message, sponsor text, sponsor
 * icon and a note label. setContest marks everything dirty and requests a rebind. executeBindings
 * reads the contest once, works out a visibility for the message, sponsor and note label, and
 * writes all views in one block. Nothing is observed, so the views change only when setContest or
 * invalidateAll is called again.
 */
package mu.note.databinding;

import mu.note.BR;
import mu.note.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mu.note.DataBindingAttribute;
import mu.note.model.contest.Contest;
import mu.note.model.note.Note;

public class ContestLightHashTagHeaderBindingImpl extends ContestLightHashTagHeaderBinding  {

    public ContestLightHashTagHeaderBindingImpl(View root) {
        // Six slots, all located through layout binding tags, with no includes and no id-only
        // views.
        this(root, mapBindings(null, root, 6, null, null));
    }

    private ContestLightHashTagHeaderBindingImpl(View root, Object[] bindings) {
        // Slot order differs from parameter order: 0 is the root layout, 1 the sponsor image, 2
        // the hashtag name, 3 the sponsor text, 4 the message and 5 the note label.
        this(null, root, (TextView) bindings[5], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[3]);
        // mDirtyFlags has no initializer, so it is set here; the invalidateAll call just after
        // narrows it to 0x2.
        this.mDirtyFlags = -1L;
        ((TextView) bindings[5]).setTag(null);
        ((ImageView) bindings[1]).setTag(null);
        ((TextView) bindings[2]).setTag(null);
        ((TextView) bindings[4]).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) bindings[3]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long mDirtyFlags;

    public ContestLightHashTagHeaderBindingImpl(Object _bindingComponent, View _root, TextView noteLabel
            , ImageView sponsorImage
            , TextView hashTagNameView
            , TextView messageView
            , ConstraintLayout rootLayout
            , TextView sponsorView
            ) {
        super(_bindingComponent, _root, noteLabel, sponsorImage, hashTagNameView, messageView, rootLayout, sponsorView);
    }

    public void setContest(Contest contest) {
        this.mContest = contest;
        synchronized(this) {
            // Marks every bit dirty; any value that overlaps 0x3 is enough for executeBindings to
            // redraw all views.
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.contest);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the contest is stored only through setContest.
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
        // There are no observed fields, so no field change can mark work.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock means a setContest call made during the pass sets
            // new bits and is bound on the next pass.
            mDirtyFlags = 0;
        }
        Contest contest = mContest;
        boolean contestSponsorEmpty = false;
        String contestSponsor = null;
        int androidViewViewVISIBLEContestSponsorEmptyViewGONE = 0;
        int androidViewViewVISIBLEContestMessageEmptyViewGONE = 0;
        boolean contestMessageEmpty = false;
        String contestMessage = null;
        boolean noteIsNull = false;
        int noteLabelVisibility = 0;
        String contestHashTagNameWithoutTag = null;
        Note contestNote = null;

        // The mask 0x3 spans the bits that setContest and invalidateAll set, so every pass with
        // work reads the whole contest. Example: with a null contest every string stays null and
        // isEmpty is true for each, and noteIsNull is true, so all three views become GONE and
        // their texts are cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (contest != null) {
                        // read contest.sponsor
                        contestSponsor = contest.getSponsor();
                        // read contest.hashTagNameWithoutTag()
                        contestHashTagNameWithoutTag = contest.hashTagNameWithoutTag();
                        // read contest.message
                        contestMessage = contest.getMessage();
                        // read contest.note
                        contestNote = contest.getNote();
                    }


                    // read TextUtils.isEmpty(contestSponsor)
                    contestSponsorEmpty = TextUtils.isEmpty(contestSponsor);
                    // read TextUtils.isEmpty(contestMessage)
                    contestMessageEmpty = TextUtils.isEmpty(contestMessage);
                    // read contest.note == null
                    noteIsNull = (contestNote) == (null);
                // Bits 0x10 to 0x80, and 0x4 or 0x8, record in the local copy which branch each
                // empty or null test took; mDirtyFlags itself is not changed by them.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (contestSponsorEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (contestMessageEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (noteIsNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read contestSponsorEmpty ? View.GONE : View.VISIBLE
                    androidViewViewVISIBLEContestSponsorEmptyViewGONE = ((contestSponsorEmpty) ? (View.GONE) : (View.VISIBLE));


                    // read contestMessageEmpty ? View.GONE : View.VISIBLE
                    androidViewViewVISIBLEContestMessageEmptyViewGONE = ((contestMessageEmpty) ? (View.GONE) : (View.VISIBLE));


                    // read noteIsNull ? View.GONE : View.VISIBLE
                    noteLabelVisibility = ((noteIsNull) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: an empty sponsor, a message of "Win" and a non-null note give sponsor GONE, the
        // message VISIBLE with the text Win, and the note label VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.noteLabel.setVisibility(noteLabelVisibility);
            // The icon helper receives the contest as it is, null included.
            DataBindingAttribute.setContestHashTagIcon(this.sponsorImage, contest);
            // Texts are written even when null, so a missing field clears the previous content
            // rather than leaving it on screen.
            TextViewBindingAdapter.setText(this.hashTagNameView, contestHashTagNameWithoutTag);
            TextViewBindingAdapter.setText(this.messageView, contestMessage);
            this.messageView.setVisibility(androidViewViewVISIBLEContestMessageEmptyViewGONE);
            TextViewBindingAdapter.setText(this.sponsorView, contestSponsor);
            this.sponsorView.setVisibility(androidViewViewVISIBLEContestSponsorEmptyViewGONE);
        }
    }

}
