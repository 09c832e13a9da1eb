/*
 * Connects a note-creation bottom sheet's views to NoteCreationBottomSheetDialogViewModel. Eight
 * MutableLiveData fields of the view model supply the click listeners for five buttons and the
 * note-creation button, the draft list adapter, and a flag that chooses between the button layout
 * and the draft list. Each LiveData has a local field id from 0 to 7 and a matching dirty bit from
 * 0x1 to 0x80. onFieldChange sets that bit when its LiveData changes, while setViewModel and
 * invalidateAll set wider flags and request a rebind. executeBindings then snapshots and clears
 * the flags, re-reads only the values whose bits are set, re-registers their observers and pushes
 * the results to the views; every read or write of the flags happens under the instance lock.
 */
package mu.note.databinding;

import mu.note.BR;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.R;
import mu.note.adapter.ownNote.DraftNoteListAdapter;
import mu.note.presentation.creation.fragment.NoteCreationBottomSheetDialogViewModel;
import mu.note.util.VisibilityUtil;

public class FragmentNewPostNoteBottomSheetBindingImpl extends FragmentNewPostNoteBottomSheetBinding  {

    /**
     * Views that have an ID but no binding expression; each value is the slot they get in the
     * mapBindings array, so they land in slots 10–12, after the ten tagged views in slots 0–9.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nob, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.creation_buttons, 12);
    }
    // views
    public final LinearLayoutCompat mboundView1;
    /**
     * mboundView1 (slot 7) is the layout whose visibility follows showButtonLayout; this button
     * (slot 8) gets its listener from noteCreationClickListener and its icon label from
     * executeBindings.
     */
    public final AppCompatButton mboundView8;

    public FragmentNewPostNoteBottomSheetBindingImpl(View root) {
        // 13 slots hold the ten tagged views plus the three IDs listed in sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 13, null, sViewsWithIds));
    }
    private FragmentNewPostNoteBottomSheetBindingImpl(View root, Object[] bindings) {
        // The base class receives the seven tagged views it exposes as fields; slots 7 and 8 stay
        // in this class, and slots 10–12 are looked up but not kept.
        super(null, root
            , (ImageView) bindings[1]
            , (AppCompatButton) bindings[4]
            , (AppCompatButton) bindings[6]
            , (RecyclerView) bindings[9]
            , (AppCompatButton) bindings[5]
            , (AppCompatButton) bindings[3]
            , (AppCompatButton) bindings[2]
            );
        // Clearing the tags removes the layout markers that were used to locate the bound views.
        this.firstButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (LinearLayoutCompat) bindings[7];
        this.mboundView1.setTag(null);
        this.mboundView8 = (AppCompatButton) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerView.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.fifthButton.setTag(null);
        this.mboundView8.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up from that
        // view later.
        root.setTag(R.id.dataBinding, this);
        // Field initializers have run by this point, so this replaces the all-ones start value
        // with 0x200 and schedules the first full bind.
        invalidateAll();
    }

    /**
     * Setting every bit makes the next pass re-read all eight LiveData from the new view model and
     * move their observers to it. With a null view model, every listener and the adapter become
     * null, and the visibilities follow a false flag.
     */
    public void setViewModel(NoteCreationBottomSheetDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that no variable id is accepted here; the view model reaches
        // this binding only through setViewModel.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeFirstButtonClickListener((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeThirdButton3ClickListener((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeThirdButton2ClickListener((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeNoteCreationClickListener((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeShowButtonLayout((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeSecondButtonClickListener((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeDraftNoteListAdapter((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeThirdButtonClickListener((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each helper sets its own bit only when fieldId is 0 and then returns true to ask for a
     * rebind; any other fieldId leaves the flags unchanged and returns false.
     */
    private boolean onChangeFirstButtonClickListener(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdButton3ClickListener(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdButton2ClickListener(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoteCreationClickListener(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowButtonLayout(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondButtonClickListener(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDraftNoteListAdapter(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdButtonClickListener(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags under the lock means changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData firstButtonClick = null;
        int buttonLayoutVisibility = 0;
        MutableLiveData thirdButton3Click = null;
        View.OnClickListener thirdButton2Listener = null;
        DraftNoteListAdapter draftAdapter = null;
        NoteCreationBottomSheetDialogViewModel viewModel = mViewModel;
        View.OnClickListener secondButtonListener = null;
        MutableLiveData secondButtonClick = null;
        boolean showButtonLayout = false;
        MutableLiveData showButtonLayoutData = null;
        MutableLiveData draftAdapterData = null;
        View.OnClickListener thirdButtonListener = null;
        View.OnClickListener noteCreationListener = null;
        MutableLiveData thirdButtonClick = null;
        MutableLiveData noteCreationClick = null;
        View.OnClickListener firstButtonListener = null;
        int draftListVisibility = 0;
        View.OnClickListener thirdButton3Listener = null;
        MutableLiveData thirdButton2Click = null;

        // 0x3ff covers all ten bits, so any dirty flag enters the read phase.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Each mask joins one field bit with 0x100 and 0x200, so the value is re-read when its
            // own LiveData changes, on invalidateAll, or after setViewModel sets every bit.
            // Example: a change to showButtonLayout sets 0x10; 0x10 & 0x301 is 0, so this block is
            // skipped, while 0x10 & 0x310 is 0x10, so only the visibility block runs.
            if ((dirtyFlags & 0x301L) != 0) {

                    firstButtonClick = (viewModel != null) ? viewModel.firstButtonClickListener : null;
                    // Re-registering under id 0 moves the observer to the current LiveData, or
                    // drops it when that is null, so later changes return to onFieldChange as case
                    // 0.
                    updateLiveDataRegistration(0, firstButtonClick);

                    // The stored value is cast to View.OnClickListener; a null view model or
                    // LiveData gives a null listener, which removes any earlier listener from the
                    // button.
                    firstButtonListener = (firstButtonClick != null) ? (View.OnClickListener) firstButtonClick.getValue() : null;
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    thirdButton3Click = (viewModel != null) ? viewModel.thirdButton3ClickListener : null;
                    updateLiveDataRegistration(1, thirdButton3Click);

                    thirdButton3Listener = (thirdButton3Click != null) ? (View.OnClickListener) thirdButton3Click.getValue() : null;
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    thirdButton2Click = (viewModel != null) ? viewModel.thirdButton2ClickListener : null;
                    updateLiveDataRegistration(2, thirdButton2Click);

                    thirdButton2Listener = (thirdButton2Click != null) ? (View.OnClickListener) thirdButton2Click.getValue() : null;
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    noteCreationClick = (viewModel != null) ? viewModel.noteCreationClickListener : null;
                    updateLiveDataRegistration(3, noteCreationClick);

                    noteCreationListener = (noteCreationClick != null) ? (View.OnClickListener) noteCreationClick.getValue() : null;
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    showButtonLayoutData = (viewModel != null) ? viewModel.showButtonLayout : null;
                    updateLiveDataRegistration(4, showButtonLayoutData);

                    // safeUnbox turns a null Boolean into false, so with no view model or no value
                    // the button layout is given false and the draft list true.
                    showButtonLayout = ViewDataBinding.safeUnbox((showButtonLayoutData != null) ? (Boolean) showButtonLayoutData.getValue() : null);

                    // the button layout and the draft list are shown alternately
                    buttonLayoutVisibility = VisibilityUtil.visibleOrGone(showButtonLayout);
                    draftListVisibility = VisibilityUtil.visibleOrGone(!showButtonLayout);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    secondButtonClick = (viewModel != null) ? viewModel.secondButtonClickListener : null;
                    updateLiveDataRegistration(5, secondButtonClick);

                    secondButtonListener = (secondButtonClick != null) ? (View.OnClickListener) secondButtonClick.getValue() : null;
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    draftAdapterData = (viewModel != null) ? viewModel.draftNoteListAdapter : null;
                    updateLiveDataRegistration(6, draftAdapterData);

                    draftAdapter = (draftAdapterData != null) ? (DraftNoteListAdapter) draftAdapterData.getValue() : null;
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    thirdButtonClick = (viewModel != null) ? viewModel.thirdButtonClickListener : null;
                    updateLiveDataRegistration(7, thirdButtonClick);

                    thirdButtonListener = (thirdButtonClick != null) ? (View.OnClickListener) thirdButtonClick.getValue() : null;
            }
        }
        // In the apply phase each block uses the same mask as its read block, so a view is only
        // touched when its value was recomputed above; a view whose block is skipped keeps its
        // previous listener or adapter.
        if ((dirtyFlags & 0x301L) != 0) {

            this.firstButton.setOnClickListener(firstButtonListener);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.secondButton.setOnClickListener(secondButtonListener);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // fourthButton takes the listener from thirdButton2ClickListener, and fifthButton
            // below takes the one from thirdButton3ClickListener.
            this.fourthButton.setOnClickListener(thirdButton2Listener);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.fifthButton.setOnClickListener(thirdButton3Listener);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The button layout and the recycler view always receive opposite visibility arguments
            // derived from the same flag.
            this.mboundView1.setVisibility(buttonLayoutVisibility);
            this.recyclerView.setVisibility(draftListVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView8.setOnClickListener(noteCreationListener);
            this.mboundView8.setOnClickListener(noteCreationListener);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.thirdButton.setOnClickListener(thirdButtonListener);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // A null adapter detaches any previous adapter from the list.
            this.recyclerView.setAdapter(draftAdapter);
        }
        // The label depends on no LiveData, so it is rebuilt only on invalidateAll (0x200) or when
        // setViewModel sets every bit.
        if ((dirtyFlags & 0x200L) != 0) {

            // label with a leading text-note icon
            AppCompatButton button = this.mboundView8;
            String string = button.getResources().getString(R.string.note_creation);
            Context context = button.getContext();
            // With no context the button's text is left unchanged.
            if (context != null) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(' ');
                // The ImageSpan covers only the single space appended just above (from length - 1
                // to length), so the drawable takes that character's place; the two spaces
                // appended next separate it from the text.
                builder.setSpan(new ImageSpan(context, R.drawable.ic_text_note), builder.length() - 1,
                        builder.length(), 33);
                builder.append("  ");
                // A null resource string is appended as nothing, leaving only the icon and the
                // spaces.
                builder.append(string == null ? "" : string);
                button.setText(builder);
            }
        }
    }
    // one bit per observed LiveData; 0x200 requests a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
