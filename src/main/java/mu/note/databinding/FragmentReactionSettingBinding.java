/*
 * Declares the binding type for the reaction settings screen: it holds the view model, a
 * coordinator layout, a title TextView and a RecyclerView, and leaves setViewModel to the
 * subclass.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.presentation.reaction.fragment.ReactionSettingContentViewModel;

public abstract class FragmentReactionSettingBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public ReactionSettingContentViewModel mViewModel;

    public abstract void setViewModel(ReactionSettingContentViewModel viewModel);

    public ReactionSettingContentViewModel getViewModel() {
        return mViewModel;
    }
    public final CoordinatorLayout coordinatorLayout;
    public final TextView titleText;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentReactionSettingBinding(final Object bindingComponent, final View root, final CoordinatorLayout coordinatorLayout, final TextView titleText, final RecyclerView recyclerView) {
        // The 2 is the count of local observable field ids, matching the two LiveData the subclass
        // handles in onFieldChange.
        super(bindingComponent, root, 2);
        this.coordinatorLayout = coordinatorLayout;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }
}
