/*
 * Binds the price setting layout. It maps five views, hands them to the parent constructor as the
 * public fields, clears their tags and registers itself on the root. The layout declares no
 * variables, so setVariable rejects every id. After invalidateAll schedules the first pass,
 * executeBindings only resets mDirtyFlags, because nothing is bound to the views.
 */
package mu.note.databinding;

import android.view.View;
import mu.note.view.editor.publish.NotePriceEditRow;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.ViewDataBinding;


import mu.note.R;

public class IncludeNotePublishPriceSettingBindingImpl extends IncludeNotePublishPriceSettingBinding {


    public IncludeNotePublishPriceSettingBindingImpl(View root) {
        // Five slots; index 0 is the root NotePriceEditRow, and indices 1 to 4 are the views
        // nested inside it.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, null));
    }

    private IncludeNotePublishPriceSettingBindingImpl(View root, Object[] bindings) {
        super(null, root, 0
            , (LinearLayout) bindings[3]
            , (NotePriceEditRow) bindings[0]
            , (AppCompatCheckBox) bindings[2]
            , (AppCompatCheckBox) bindings[1]
            , (TextInputEditText) bindings[4]);
        ((NotePriceEditRow) bindings[0]).setTag(null);
        // Clearing each tag removes the marker that mapping used to find the view, which frees the
        // tag for other use.
        this.linearLayout.setTag(null);
        this.secondCheckBox.setTag(null);
        this.firstCheckBox.setTag(null);
        this.editText.setTag(null);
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
