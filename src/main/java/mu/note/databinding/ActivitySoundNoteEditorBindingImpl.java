package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import mu.note.presentation.editor.sound.SoundNoteEditorViewModel;
import android.widget.FrameLayout;


import mu.note.R;

public class ActivitySoundNoteEditorBindingImpl extends ActivitySoundNoteEditorBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
