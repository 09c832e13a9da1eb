/*
 * Binds the sound note editor's title, artist name and description fields to the note held in the
 * view model's LiveData, in both directions. The first pass after invalidateAll attaches inverse
 * listeners that copy typed text into that note. The note LiveData is registered at slot 0, and
 * each change to it sets a dirty bit that makes the next pass write the note's texts back into the
 * fields. The included toolbar binding is invalidated, checked and executed along with this one.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import mu.note.model.note.Note;
import mu.note.model.note.NoteAudio;
import mu.note.presentation.editor.sound.SoundNoteEditorViewModel;


import mu.note.R;

public class ActivitySoundNoteEditorBindingImpl extends ActivitySoundNoteEditorBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Twelve slots: the root FrameLayout at 0, ten views, and the toolbar include at slot 5
        // under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(
            0, new String[] {"include_toolbar"},
                new int[] {5},
                new int[] {R.layout.include_toolbar});
    }

    public ActivitySoundNoteEditorBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 12, sIncludes, null));
    }

    private ActivitySoundNoteEditorBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (TextInputLayout) bindings[1]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[3]
            , (SwitchCompat) bindings[4]
            , (IncludeToolbarBinding) bindings[5]
            , (FrameLayout) bindings[6]
            , (ImageButton) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (TextInputLayout) bindings[10]
            , (TextInputEditText) bindings[11]);
        this.titleLayout.setTag(null);
        this.titleInput.setTag(null);
        this.descriptionInput.setTag(null);
        this.recordSwitch.setTag(null);
        setContainedBinding(this.toolbarBinding);
        this.contentFrame.setTag(null);
        this.recordButton.setTag(null);
        this.micIcon.setTag(null);
        this.stopIcon.setTag(null);
        this.nameLayout.setTag(null);
        this.nameInput.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (field id 0) of the note LiveData in slot 0 is accepted. It
        // sets bit 0x2 so the next executeBindings refills the fields.
        if (localFieldId != 0 || fieldId != 0) return false;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private Note note() {
        // Returns null when there is no view model or its note LiveData holds no value yet; every
        // caller checks for that.
        return viewModel == null ? null : viewModel.getNote().getValue();
    }

    // Two-way: the title, artist name and description typed go into the edited note.
    private final InverseBindingListener titleListener = () -> {
        Note note = note();
        if (note != null) note.setName(TextViewBindingAdapter.getTextString(titleInput));
    };
    private final InverseBindingListener nameListener = () -> {
        Note note = note();
        if (note == null) return;
        NoteAudio audio = note.getAudio();
        // NoteAudio is rebuilt rather than changed. When audio exists, its key, cover, cover key
        // and downloadable flag are copied and only the artist name is replaced; otherwise a new
        // one holds the name alone, with the other four fields null.
        note.setAudio(audio == null ? new NoteAudio(null, TextViewBindingAdapter.getTextString(nameInput), null, null, null)
                : new NoteAudio(audio.getKey(), TextViewBindingAdapter.getTextString(nameInput), audio.getCover(), audio.getCoverKey(), audio.getDownloadable()));
    };
    private final InverseBindingListener descriptionListener = () -> {
        Note note = note();
        if (note != null) note.setDescription(TextViewBindingAdapter.getTextString(descriptionInput));
    };

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set by invalidateAll, not by note changes, so the watchers are attached on
        // the first pass after construction or invalidation rather than on every update.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setTextWatcher(titleInput, null, null, null, titleListener);
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, nameListener);
            TextViewBindingAdapter.setTextWatcher(descriptionInput, null, null, null, descriptionListener);
        }
        // Registration runs on every pass and is skipped only when there is no view model. It
        // keeps slot 0 following whichever note LiveData the current view model exposes.
        if (viewModel != null) updateLiveDataRegistration(0, viewModel.getNote());
        Note note = note();
        // Mask 0x3 fills the fields after invalidation (0x1) or a note change (0x2). For example,
        // a note change alone leaves dirtyFlags at 0x2, and 0x2 & 0x3 is non-zero, so all three
        // fields are rewritten.
        if ((dirtyFlags & 0x3L) != 0 && note != null) { // a loaded draft shows its texts
            TextViewBindingAdapter.setText(titleInput, note.getName());
            // A note with no audio clears the artist field.
            TextViewBindingAdapter.setText(nameInput, note.getAudio() == null ? null : note.getAudio().getArtistName());
            TextViewBindingAdapter.setText(descriptionInput, note.getDescription());
        }
        executeBindingsOn(toolbarBinding);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
