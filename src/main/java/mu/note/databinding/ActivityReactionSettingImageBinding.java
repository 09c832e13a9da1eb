/*
 * Base binding for a layout with an included toolbar, a RecyclerView, an ImageView and an
 * AppCompatButton, plus a ReactionSettingImageViewModel variable that a subclass supplies through
 * setViewModel.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.presentation.reaction.ReactionSettingImageViewModel;

public abstract class ActivityReactionSettingImageBinding extends ViewDataBinding {

    /**
     * getViewModel returns this field, so setViewModel must store its argument here for the getter
     * to reflect it.
     */
    public ReactionSettingImageViewModel mViewModel;

    public abstract void setViewModel(ReactionSettingImageViewModel viewModel);

    public ReactionSettingImageViewModel getViewModel() {
        return mViewModel;
    }
    public final IncludeToolbarBinding toolbar;
    public final RecyclerView recyclerView;
    public final ImageView imageView;
    public final AppCompatButton button;

    public ActivityReactionSettingImageBinding(Object _bindingComponent, View _root, IncludeToolbarBinding toolbar, RecyclerView recyclerView, ImageView imageView, AppCompatButton button) {
        // Four local field slots are reserved for values a subclass observes.
        super(_bindingComponent, _root, 4);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.button = button;
    }
}
