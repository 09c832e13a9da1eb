/*
 * Declares the binding for the magazine archive fragment: it holds the layout's RecyclerView and
 * the MagazineArchiveViewModel variable, and leaves the setter to the subclass that tracks dirty
 * state.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.presentation.magazine.fragment.MagazineArchiveViewModel;

public abstract class FragmentMagazineArchiveBinding extends ViewDataBinding {
    public static final int NONE = 0;
    // variables
    public MagazineArchiveViewModel mViewModel;

    public abstract void setViewModel(MagazineArchiveViewModel viewModel);

    public MagazineArchiveViewModel getViewModel() {
        return mViewModel;
    }
    // views
    public final RecyclerView recyclerView;

    public FragmentMagazineArchiveBinding(Object _bindingComponent, View _root
        , RecyclerView recyclerView) {
        // One observable slot, which the subclass uses for the view model's adapter LiveData.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
    }
}
