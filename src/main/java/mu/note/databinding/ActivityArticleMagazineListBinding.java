/*
 * Abstract binding for the article magazine list screen, holding ten layout members. These are
 * three included bindings for the empty, toolbar and loading error states, plus two titled lists
 * with their action images. The concrete subclass decides how setViewModel applies a view model;
 * this class only keeps the value in mViewModel for getViewModel.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import mu.note.presentation.magazine.ArticleMagazineListViewModel;
import mu.note.widget.recyclerView.NonScrollRecyclerView;

public abstract class ActivityArticleMagazineListBinding extends ViewDataBinding {
    public final IncludeEmptyMagazineListBinding empty;
    public final IncludeToolbarBinding toolbar;
    public final IncludeLoadingErrorBinding loadingError;
    public final ImageView magazineActionImage;
    public final TextView magazineListTitle;
    public final NonScrollRecyclerView magazineList;
    public final FrameLayout frameLayout;
    public final ImageView membershipActionImage;
    public final TextView membershipListTitle;
    public final NonScrollRecyclerView membershipList;
    /**
     * Public and non-final, so writing it directly bypasses setViewModel. In that case
     * getViewModel reports a value that no rebind has shown yet.
     */
    public ArticleMagazineListViewModel mViewModel;

    public abstract void setViewModel(ArticleMagazineListViewModel viewModel);

    public ArticleMagazineListViewModel getViewModel() {
        return mViewModel;
    }

    public ActivityArticleMagazineListBinding(Object bindingComponent, View root, IncludeEmptyMagazineListBinding empty, IncludeToolbarBinding toolbar, IncludeLoadingErrorBinding loadingError, ImageView magazineActionImage, TextView magazineListTitle, NonScrollRecyclerView magazineList, FrameLayout frameLayout, ImageView membershipActionImage, TextView membershipListTitle, NonScrollRecyclerView membershipList) {
        // Reserves 13 local field slots for observables the subclass may register.
        super(bindingComponent, root, 13);
        this.empty = empty;
        this.toolbar = toolbar;
        this.loadingError = loadingError;
        this.magazineActionImage = magazineActionImage;
        this.magazineListTitle = magazineListTitle;
        this.magazineList = magazineList;
        this.frameLayout = frameLayout;
        this.membershipActionImage = membershipActionImage;
        this.membershipListTitle = membershipListTitle;
        this.membershipList = membershipList;
    }
}
