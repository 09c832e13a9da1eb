/*
 * Declares the creator profile image screen's binding, holding the toolbar include and the view
 * model, and leaves storing a new model to the subclass.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import mu.note.presentation.creator.CreatorProfileImageViewModel;

public abstract class ActivityCreatorProfileImageBinding extends ViewDataBinding  {

    public final IncludeToolbarBinding includeToolbar;

    public CreatorProfileImageViewModel mViewModel;

    public abstract void setViewModel(CreatorProfileImageViewModel viewModel);

    public CreatorProfileImageViewModel getViewModel() {
        return mViewModel;
    }

    public ActivityCreatorProfileImageBinding(Object _bindingComponent,
                                              View _root,
                                              IncludeToolbarBinding includeToolbar
    ) {
        // 2 local field slots: the subclass uses id 0 for the toolbar and id 1 for the creator
        // LiveData.
        super(_bindingComponent, _root, 2);
        this.includeToolbar = includeToolbar;
    }
}
