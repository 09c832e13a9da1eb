/*
 * Abstract binding for the membership step of the publish screen; it holds the membership list
 * view and a NotePublishViewModel that a subclass must store through setViewModel. The constructor
 * passes 1 to ViewDataBinding as the number of locally observed fields, so a subclass has exactly
 * one local field id, 0.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.presentation.editor.publish.NotePublishViewModel;

public abstract class FragmentNotePublishMembershipBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final RecyclerView membershipList;
    public NotePublishViewModel mViewModel;

    public abstract void setViewModel(NotePublishViewModel viewModel);

    public NotePublishViewModel getViewModel() {
        return mViewModel;
    }

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentNotePublishMembershipBinding(Object _bindingComponent, View _root, RecyclerView membershipList) {
        super(_bindingComponent, _root, 1);
        this.membershipList = membershipList;
    }
}
