/*
 * Abstract binding type for the category list layout. It holds the RecyclerView and the toolbar
 * and empty-list child bindings passed to the constructor, plus the CategoryListViewModel that the
 * Impl's setViewModel stores.
 */
package mu.note.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.presentation.category.CategoryListViewModel;

public abstract class ActivityCategoryListBinding extends ViewDataBinding {
    public final IncludeEmptyNoteListBinding includeEmptyNoteList;
    public final IncludeToolbarBinding includeToolbar;
    public final RecyclerView recyclerView;
    public CategoryListViewModel mViewModel;

    public abstract void setViewModel(CategoryListViewModel viewModel);

    public CategoryListViewModel getViewModel() {
        return mViewModel;
    }

    public ActivityCategoryListBinding(Object _bindingComponent, View _root
        , IncludeEmptyNoteListBinding includeEmptyNoteList
        , IncludeToolbarBinding includeToolbar
        , RecyclerView recyclerView
    ) {
        // 4 local field ids, matching cases 0 to 3 in the Impl's onFieldChange.
        super(_bindingComponent, _root, 4);
        this.includeEmptyNoteList = includeEmptyNoteList;
        this.includeToolbar = includeToolbar;
        this.recyclerView = recyclerView;
    }
}
