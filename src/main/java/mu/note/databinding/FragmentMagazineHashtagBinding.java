/*
 * Declares the binding for the magazine hashtag fragment, exposing its RecyclerView and holding
 * the MagazineHashtagViewModel that an implementing subclass sets and binds.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.presentation.magazine.fragment.MagazineHashtagViewModel;

public abstract class FragmentMagazineHashtagBinding extends ViewDataBinding {
    public static final int NONE = 0;
    // variables
    public MagazineHashtagViewModel mViewModel;

    public abstract void setViewModel(MagazineHashtagViewModel viewModel);

    public MagazineHashtagViewModel getViewModel() {
        return mViewModel;
    }
    // views
    public final RecyclerView recyclerView;

    public FragmentMagazineHashtagBinding(Object _bindingComponent, View _root
        , RecyclerView recyclerView) {
        // Requests one observable slot from ViewDataBinding, which the subclass uses for the
        // adapter LiveData.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
    }
}
