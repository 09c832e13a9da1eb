/*
 * Fills the contest entry sheet from a single Contest: banner, name, message, related-user line
 * and note label. setContest and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings clears the bits, reads each Contest property once, derives the visibilities and
 * the formatted user line, and then writes the views. No observable is registered.
 */
package mu.note.databinding;

import mu.note.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mu.note.DataBindingAttribute;
import mu.note.model.contest.Contest;
import mu.note.model.creator.User;
import mu.note.model.note.Note;
import mu.note.util.VisibilityUtil;

public class FragmentContestEntryBottomSheetBindingImpl extends FragmentContestEntryBottomSheetBinding {
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Layout ids for views placed in slots 7 to 11 of the twelve-entry array. Slot 0 is the
		// root NestedScrollView, and slots 1 to 6 are the views whose tags the constructor clears.
		sViewsWithIds.put(mu.note.R.id.nob, 7);
		sViewsWithIds.put(mu.note.R.id.close, 8);
		sViewsWithIds.put(mu.note.R.id.entry_button_area, 9);
		sViewsWithIds.put(mu.note.R.id.entry, 10);
		sViewsWithIds.put(mu.note.R.id.progress, 11);
	}

	public long mDirtyFlags = -1L;

	public FragmentContestEntryBottomSheetBindingImpl(View view) {
		this(view, ViewDataBinding.mapBindings(null, view, 12, null, sViewsWithIds));
	}

	/** Constructor for DataBinding. */
	private FragmentContestEntryBottomSheetBindingImpl(View root, Object[] bindings) {
		super(null, root, (ImageView) bindings[8], (TextView) bindings[4], (CardView) bindings[1],
				(AppCompatButton) bindings[10], (TextView) bindings[6], (TextView) bindings[5],
				(TextView) bindings[3], (ImageView) bindings[2], (ProgressBar) bindings[11]);
		this.noteLabel.setTag(null);
		this.entryCard.setTag(null);
		this.nameText.setTag(null);
		((NestedScrollView) bindings[0]).setTag(null);
		this.messageText.setTag(null);
		this.userText.setTag(null);
		this.bannerImage.setTag(null);
		root.setTag(mu.note.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		Contest contest = this.mContest;
		int contestBannerImageViewVISIBLEContestBannerImageViewGONE = 0;
		String contestName = null;
		int contestRelatedUserViewVISIBLEContestRelatedUserViewGONE = 0;
		User contestRelatedUser = null;
		String contestRelatedUserViewString = null;
		String contestMessage = null;
		int contestNoteIsNullViewGONEViewVISIBLE = 0;
		boolean contestBannerImageIsNotNull = false;
		String contestBannerImage = null;
		String contestRelatedUserGetDisplayName = null;
		Note contestNote = null;
		// Reads happen only when the 1 or 2 bit is set. A null contest leaves every property null,
		// so each presence test is false and the message and name texts are set to null.
		if ((dirtyFlags & 3) != 0L) {
			if (contest != null) {
				contestBannerImage = contest.getBannerImage();
				contestName = contest.getName();
				contestRelatedUser = contest.getRelatedUser();
				contestNote = contest.getNote();
				contestMessage = contest.getMessage();
			}
			contestBannerImageIsNotNull = (contestBannerImage) != (null);
			if (contestRelatedUser != null) {
				// read contest.relatedUser.displayName
				contestRelatedUserGetDisplayName = contestRelatedUser.getDisplayName();
			}
			// Each visibility comes from a presence test: the entry card from the banner image
			// string, the name line from the related user, and the note label from the note.
			contestBannerImageViewVISIBLEContestBannerImageViewGONE = VisibilityUtil.visibleOrGone(contestBannerImageIsNotNull);
			contestRelatedUserViewVISIBLEContestRelatedUserViewGONE = VisibilityUtil.visibleOrGone((contestRelatedUser) != (null));
			contestNoteIsNullViewGONEViewVISIBLE = VisibilityUtil.visibleOrGone((contestNote) != (null));
			// The display name is formatted into follow_annotation_format even when there is no
			// related user. Java formatting renders a null argument as the word null, while the
			// line's visibility comes from the same null test.
			contestRelatedUserViewString = this.nameText.getResources().getString(mu.note.R.string.follow_annotation_format, contestRelatedUserGetDisplayName);
		}
		if ((dirtyFlags & 3) != 0L)
			this.noteLabel.setVisibility(contestNoteIsNullViewGONEViewVISIBLE);
		if ((dirtyFlags & 3) != 0L)
			this.entryCard.setVisibility(contestBannerImageViewVISIBLEContestBannerImageViewGONE);
		if ((dirtyFlags & 3) != 0L)
			TextViewBindingAdapter.setText(this.nameText, contestRelatedUserViewString);
		if ((dirtyFlags & 3) != 0L)
			this.nameText.setVisibility(contestRelatedUserViewVISIBLEContestRelatedUserViewGONE);
		if ((dirtyFlags & 3) != 0L)
			TextViewBindingAdapter.setText(this.messageText, contestMessage);
		if ((dirtyFlags & 3) != 0L)
			TextViewBindingAdapter.setText(this.userText, contestName);
		// The whole contest, which may be null, is handed to loadContestBanner rather than just
		// its banner string.
		if ((dirtyFlags & 3) != 0L)
			DataBindingAttribute.loadContestBanner(this.bannerImage, contest);
		// setContentDescription exists from API level 4, hence the build check; the entry card is
		// described by the contest name.
		if ((dirtyFlags & 3) != 0L && ViewDataBinding.getBuildSdkInt() >= 4)
			this.entryCard.setContentDescription(contestName);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

    public void setContest(Contest contest) {
        this.mContest = contest;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.contest);
        super.requestRebind();
    }

	@Override
	public boolean setVariable(int variableId, Object variable) {
	    return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
