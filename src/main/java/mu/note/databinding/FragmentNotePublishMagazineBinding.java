/*
 * Abstract binding for the magazine step of the publish screen; it holds the magazine list view
 * and a NotePublishViewModel that a subclass must store through setViewModel. The constructor
 * passes 1 to ViewDataBinding as the number of locally observed fields, so a subclass has exactly
 * one local field id, 0.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import mu.note.presentation.editor.publish.NotePublishViewModel;
import mu.note.widget.recyclerView.NonScrollRecyclerView;

public abstract class FragmentNotePublishMagazineBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final NonScrollRecyclerView magazineList;
    public NotePublishViewModel mViewModel;

    public abstract void setViewModel(NotePublishViewModel viewModel);

    public NotePublishViewModel getViewModel() {
        return mViewModel;
    }

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentNotePublishMagazineBinding(Object _bindingComponent, View _root, NonScrollRecyclerView magazineList) {
        super(_bindingComponent, _root, 1);
        this.magazineList = magazineList;
    }
}
