/*
 * Holds the model reference for the opened contest list screen, leaving the field count to the
 * subclass and keeping no view handles here; FragmentOpenedContestListBindingImpl owns the
 * RecyclerView.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import mu.note.presentation.contest.fragment.OpenedContestListViewModel;

/**
 * Fragment opened contest list generated binding
 */
public abstract class FragmentOpenedContestListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    protected OpenedContestListViewModel viewModel;
    public OpenedContestListViewModel getViewModel() { return viewModel; }
    /**
     * invalidateAll here triggers a full rebind with the new model.
     */
    public void setViewModel(OpenedContestListViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentOpenedContestListBinding(Object _bindingComponent, View root, int localFieldCount) {
        super(_bindingComponent, root, localFieldCount);
    }

}
