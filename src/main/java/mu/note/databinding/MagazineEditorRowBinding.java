/*
 * Declares the editor row's two variables, the magazine and a text colour, each with a getter.
 * Subclasses implement the setters to store the value and schedule a rebind.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import mu.note.model.magazine.Magazine;

public abstract class MagazineEditorRowBinding extends ViewDataBinding {
    protected Magazine magazine;
    public Magazine getMagazine() { return magazine; }

    public abstract void setMagazine(Magazine magazine);
    protected int textColor;
    public int getTextColor() { return textColor; }

    public abstract void setTextColor(int textColor);

    public MagazineEditorRowBinding(Object bindingComponent, View rootView, int localFieldCount
    ) {
        super(bindingComponent, rootView, localFieldCount);
    }
}
