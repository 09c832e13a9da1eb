package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import mu.note.model.magazine.Magazine;

public abstract class MagazineEditorRowBinding extends ViewDataBinding {
    public Magazine magazine;
    public int textColor;

    public MagazineEditorRowBinding(int localFieldCount, View rootView, Object bindingComponent
    ) {
        super(localFieldCount, rootView, bindingComponent);
    }
}
