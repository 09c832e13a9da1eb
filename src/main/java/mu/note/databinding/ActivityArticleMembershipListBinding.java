/*
 * Declares the views and view model field for the membership list screen binding;
 * ActivityArticleMembershipListBindingImpl supplies the constructor arguments from the mapped
 * layout and implements setViewModel and the dirty-flag logic.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import mu.note.presentation.membership.ArticleMembershipListViewModel;
import mu.note.widget.recyclerView.NonScrollRecyclerView;

public abstract class ActivityArticleMembershipListBinding extends ViewDataBinding {
    public final mu.note.databinding.IncludeToolbarBinding toolbar;
    public final ImageView actionImage;
    public final NonScrollRecyclerView membershipList;
    public ArticleMembershipListViewModel mViewModel;

    public abstract void setViewModel(ArticleMembershipListViewModel viewModel);

    public ArticleMembershipListViewModel getViewModel() {
        return mViewModel;
    }

    public ActivityArticleMembershipListBinding(Object _bindingComponent, View _root
        , mu.note.databinding.IncludeToolbarBinding toolbar
        , ImageView actionImage
        , NonScrollRecyclerView membershipList
    ) {
        // The 3 reserves three local observable ids, matching ids 0 to 2 handled by the Impl's
        // onFieldChange.
        super(_bindingComponent, _root, 3);
        this.toolbar = toolbar;
        this.actionImage = actionImage;
        this.membershipList = membershipList;
    }
}
