/*
 * Drives the note creation praise screen from its view model. Five LiveData fields are observed in
 * slots 0 to 4: isShownTitle, actionListener, shownHeader, note and isPraised. Each change sets
 * one bit in mDirtyFlags and schedules a rebind. executeBindings snapshots the flags, reads only
 * the values whose bits are set, and derives visibilities, texts and line limits. It also adds
 * bits to its local copy to record which way a boolean went, which can force the note to be read a
 * second time. Each group of views is then written only when its mask matches.
 */
package mu.note.databinding;

import mu.note.BR;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import mu.note.DataBindingAttribute;
import mu.note.R;
import mu.note.model.creator.User;
import mu.note.model.note.Note;
import mu.note.util.VisibilityUtil;

public class ActivityNoteCreationPraiseBindingImpl extends ActivityNoteCreationPraiseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The confetti view and the view with id frame_are have ids but no expressions, so they
        // only receive slots 16 and 17 of the mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.confetti, 16);
        sViewsWithIds.put(R.id.frame_are, 17);
    }

    /**
     * Bits: 1 isShownTitle, 2 actionListener, 4 shownHeader, 8 note, 16 isPraised, 64 full
     * refresh; the initial -1, like setViewModel, sets all of them.
     */
    public long mDirtyFlags = -1L;

    public ActivityNoteCreationPraiseBindingImpl(View root) {
        // Eighteen slots: 0 is the root scroll view, 1 to 15 are the bound views, and 16 and 17
        // are the id-only views.
        this(root, ViewDataBinding.mapBindings(null, root, 18, null, sViewsWithIds));
    }

    private ActivityNoteCreationPraiseBindingImpl(View root, Object[] bindings) {
        super(null, root,
                (nl.dionsegijn.konfetti.xml.KonfettiView) bindings[16],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
                (android.widget.ImageView) bindings[11],
                (android.widget.TextView) bindings[12],
                (androidx.appcompat.widget.AppCompatTextView) bindings[14],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[13],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
                (android.widget.ImageView) bindings[2],
                (androidx.appcompat.widget.AppCompatButton) bindings[15],
                (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (android.widget.ImageView) bindings[4],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
                (androidx.cardview.widget.CardView) bindings[7],
                (android.widget.ImageView) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6]);
        // Clears the tags that marked bound views for mapping, now that each view is held in a
        // field.
        userInfoLayout.setTag(null);
        avatarImage.setTag(null);
        userNameText.setTag(null);
        descriptionText.setTag(null);
        descriptionLayout.setTag(null);
        contentLayout.setTag(null);
        headerLayout.setTag(null);
        closeImage.setTag(null);
        android.widget.ScrollView layout0 = (android.widget.ScrollView) bindings[0];
        layout0.setTag(null);
        actionButton.setTag(null);
        titleText.setTag(null);
        photoImage.setTag(null);
        footerLayout.setTag(null);
        headerCard.setTag(null);
        noteImage.setTag(null);
        detailText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the full-refresh bit, so the first pass reads every LiveData and fills every view.
        invalidateAll();
    }

    /**
     * Pending work is any dirty bit; this layout has no included bindings to ask.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Swapping the model sets every bit, so the next pass re-registers all five observers against
     * the new model. With a null model every read is null, giving false flags and null texts,
     * listeners and images.
     */
    public void setViewModel(mu.note.presentation.editor.NoteCreationPraiseViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Sets only bit 64. Every read mask in executeBindings includes 64, so all groups are
     * recomputed and written.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * Maps slot ids to handlers in the order isShownTitle, actionListener, shownHeader, note,
     * isPraised; an unknown id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldID, Object someFlag, int someIntAttr) {
        if (localFieldID == 0) {
            return onChangeViewModelIsShownTitle((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) someFlag, someIntAttr);
        } else if (localFieldID == 1) {
            return onChangeViewModelActionListener((androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener>) someFlag, someIntAttr);
        } else if (localFieldID == 2) {
            return onChangeViewModelShownHeader((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) someFlag, someIntAttr);
        } else if (localFieldID == 3) {
            return onChangeViewModelNote((androidx.lifecycle.MutableLiveData<mu.note.model.note.Note>) someFlag, someIntAttr);
        } else if (localFieldID == 4) {
            return onChangeViewModelIsPraised((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) someFlag, someIntAttr);
        }
        return false;
    }

    /**
     * Each of these five handlers marks its bit and returns true only for attribute id 0; any
     * other attribute is ignored.
     */
    private boolean onChangeViewModelIsPraised(androidx.lifecycle.MutableLiveData<java.lang.Boolean> someFlag, int someIntAttr) {
        if (someIntAttr == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelActionListener(androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener> someFlag, int someIntAttr) {
        if (someIntAttr == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelShownHeader(androidx.lifecycle.MutableLiveData<java.lang.Boolean> someFlag, int someIntAttr) {
        if (someIntAttr == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelNote(androidx.lifecycle.MutableLiveData<mu.note.model.note.Note> someFlag, int someIntAttr) {
        if (someIntAttr == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelIsShownTitle(androidx.lifecycle.MutableLiveData<java.lang.Boolean> someFlag, int someIntAttr) {
        if (someIntAttr == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Flags are copied and cleared inside the lock, so changes made during the pass are kept for
     * the next one.
     */
    @Override
    public final void executeBindings() {
        long mDirtyFlagsLocal = 0;
        synchronized (this) {
            mDirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mu.note.presentation.editor.NoteCreationPraiseViewModel viewModel = mViewModel;
        int titleVisibility = 0;
        View.OnClickListener viewModelActionListenerGet = null;
        int headerVisibility = 0;
        int contentVisibility = 0;
        MutableLiveData viewModelNote = null;
        Note note = null;
        boolean talkNote = false;
        String title = null;
        User user = null;
        int userInfoVisibility = 0;
        int headerCardVisibility = 0;
        int detailMaxLines = 0;
        String description = null;
        int descriptionVisibility = 0;
        boolean praised = false;
        int photoVisibility = 0;
        int footerVisibility = 0;

        // 0x7f covers bits 1 to 64. Each inner mask adds 32 and 64 to its own bit; for example,
        // 0x61 = 1 + 32 + 64 for the title visibility.
        if ((mDirtyFlagsLocal & 0x7fL) != 0) {
            if ((mDirtyFlagsLocal & 0x61L) != 0) {
                MutableLiveData viewModelIsShownTitle = null;
                if (viewModel != null) {
                    // read viewModel.isShownTitle
                    viewModelIsShownTitle = viewModel.isShownTitle;
                }
                updateLiveDataRegistration(0, viewModelIsShownTitle);
                // A null model, LiveData or value unboxes to false, so the title gets
                // visibleOrGone(false).
                titleVisibility = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(
                        viewModelIsShownTitle != null ? (Boolean) viewModelIsShownTitle.getValue() : null));
            }
            if ((mDirtyFlagsLocal & 0x62L) != 0) {
                MutableLiveData viewModelActionListener = null;
                if (viewModel != null) {
                    // read viewModel.actionListener
                    viewModelActionListener = viewModel.actionListener;
                }
                updateLiveDataRegistration(1, viewModelActionListener);
                if (viewModelActionListener != null) {
                    viewModelActionListenerGet = (View.OnClickListener) viewModelActionListener.getValue();
                }
            }
            if ((mDirtyFlagsLocal & 0x64L) != 0) {
                MutableLiveData viewModelShownHeader = null;
                if (viewModel != null) {
                    // read viewModel.shownHeader
                    viewModelShownHeader = viewModel.shownHeader;
                }
                updateLiveDataRegistration(2, viewModelShownHeader);
                boolean headerShown = ViewDataBinding.safeUnbox(
                        viewModelShownHeader != null ? (Boolean) viewModelShownHeader.getValue() : null);
                // One boolean drives both areas in opposite ways: the header is visible exactly
                // when the content is not.
                headerVisibility = VisibilityUtil.visibleOrGone(headerShown);
                contentVisibility = VisibilityUtil.visibleOrGone(!headerShown);
            }
            // 0x68 is the note bit 8 plus 32 and 64.
            long noteFlags = mDirtyFlagsLocal & 0x68L;
            if (noteFlags != 0) {
                if (viewModel != null) {
                    // read viewModel.note
                    viewModelNote = viewModel.note;
                }
                updateLiveDataRegistration(3, viewModelNote);
                if (viewModelNote != null) {
                    note = (Note) viewModelNote.getValue();
                }
                boolean hasHeaderImage = false;
                // With no note, talkNote and hasHeaderImage stay false, and title and user stay
                // null.
                if (note != null) {
                    talkNote = note.isTalkNote();
                    title = note.title(this.getRoot().getContext());
                    hasHeaderImage = note.getHasHeaderImage();
                    user = note.getUser();
                }
                if (noteFlags != 0) {
                    // Records the talk-note branch on the local copy: 0x400 for a talk note, 0x200
                    // otherwise. The 0x200 bit later matches the 0x300 re-read check.
                    mDirtyFlagsLocal |= talkNote ? 0x400L : 0x200L;
                }
                if ((mDirtyFlagsLocal & 0x68L) != 0) {
                    mDirtyFlagsLocal |= hasHeaderImage ? 0x1000L : 0x800L;
                }
                headerCardVisibility = VisibilityUtil.visibleOrGone(hasHeaderImage);
                // The detail text gets at most 4 lines when a header image is shown and 8 when
                // there is none.
                if (hasHeaderImage) {
                    detailMaxLines = 4;
                } else {
                    detailMaxLines = 8;
                }
                String displayName = null;
                if (user != null) {
                    displayName = user.getDisplayName();
                }
                userInfoVisibility = VisibilityUtil.visibleOrGone(user != null);
                boolean displayNameEmpty = TextUtils.isEmpty(displayName);
                // The description is formatted even when the display name is null or empty; in
                // that case descriptionVisibility takes visibleOrGone(false).
                description = descriptionText.getResources()
                        .getString(R.string.note_creation_praise_description_format, displayName);
                descriptionVisibility = VisibilityUtil.visibleOrGone(!displayNameEmpty);
            }
            // 0x78 is note bit 8 plus isPraised bit 16, 32 and 64, so a note change also re-reads
            // the praised state that the thumbnail depends on.
            long praisedFlags = mDirtyFlagsLocal & 0x78L;
            if (praisedFlags != 0) {
                MutableLiveData viewModelIsPraised = null;
                if (viewModel != null) {
                    // read viewModel.isPraised
                    viewModelIsPraised = viewModel.isPraised;
                }
                updateLiveDataRegistration(4, viewModelIsPraised);
                praised = ViewDataBinding.safeUnbox(
                        viewModelIsPraised != null ? (Boolean) viewModelIsPraised.getValue() : null);
                if (praisedFlags != 0) {
                    // 0x100 records praised and 0x80 not praised; only 0x100 can trigger the note
                    // re-read below.
                    mDirtyFlagsLocal |= praised ? 0x100L : 0x80L;
                }
                // When only the note changed (bit 8), 0x70 does not match, and these two
                // visibilities keep their zero defaults and are not written.
                if ((mDirtyFlagsLocal & 0x70L) != 0) {
                    photoVisibility = VisibilityUtil.visibleOrGone(praised);
                    footerVisibility = VisibilityUtil.visibleOrGone(!praised);
                }
            }
        }
        // the note is read here too when only the praised state or the talk-note branch needs it
        if ((mDirtyFlagsLocal & 0x300L) != 0) {
            // Example: if only isPraised changes to true, bit 16 alone is set and the note block
            // is skipped, so note is still null. Then 0x100 is added, and this block fills note so
            // the thumbnail receives it.
            if (viewModel != null) {
                viewModelNote = viewModel.note;
            }
            // Registering slot 3 again on the same LiveData keeps the note observer in place.
            updateLiveDataRegistration(3, viewModelNote);
            if (viewModelNote != null) {
                note = (Note) viewModelNote.getValue();
            }
        }
        boolean thumbnailChanged = (mDirtyFlagsLocal & 0x78L) != 0;
        // The thumbnail receives the note only when praised is true in this pass; otherwise it
        // gets null.
        Note praisedNote = thumbnailChanged && praised ? note : null;
        boolean noteChanged = (mDirtyFlagsLocal & 0x68L) != 0;
        // Talk notes yield null here, so the close image gets no eyecatch for them, while
        // noteImage below always gets the note.
        Note nonTalkNote = noteChanged ? (talkNote ? null : note) : null;

        // The user, description, title, header card and detail blocks all derive from the note, so
        // they are written together whenever 0x68 matches.
        if (noteChanged) {
            this.userInfoLayout.setVisibility(userInfoVisibility);
            DataBindingAttribute.loadUserIcon(this.avatarImage, user);
            DataBindingAttribute.setUserNameWithBadge(this.userNameText, user);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            this.descriptionLayout.setVisibility(descriptionVisibility);
            DataBindingAttribute.loadNoteEyecatch(this.closeImage, nonTalkNote);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.headerCard.setVisibility(headerCardVisibility);
            DataBindingAttribute.loadNoteEyecatch(this.noteImage, note);
            this.detailText.setMaxLines(detailMaxLines);
            // The detail text shows the same title string as titleText, capped at detailMaxLines.
            TextViewBindingAdapter.setText(this.detailText, title);
        }
        if ((mDirtyFlagsLocal & 0x64L) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
            this.headerLayout.setVisibility(headerVisibility);
        }
        if ((mDirtyFlagsLocal & 0x62L) != 0) {
            this.actionButton.setOnClickListener(viewModelActionListenerGet);
        }
        if ((mDirtyFlagsLocal & 0x61L) != 0) {
            this.titleText.setVisibility(titleVisibility);
        }
        if ((mDirtyFlagsLocal & 0x70L) != 0) {
            this.photoImage.setVisibility(photoVisibility);
            this.footerLayout.setVisibility(footerVisibility);
            // The detail text's visibility follows the footer, so it is visible only when not
            // praised.
            this.detailText.setVisibility(footerVisibility);
        }
        if (thumbnailChanged) {
            // Runs after the visibilities and receives null whenever praised is false.
            DataBindingAttribute.loadNoteThumbnail(this.photoImage, praisedNote);
        }
    }
}
