/*
 * Base binding for a layout with a title text view, an included toolbar, a TextInputEditText, a
 * RecyclerView, an ImageView and two more text views, plus a ReactionSettingSuggestionViewModel
 * variable for a subclass to bind.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import mu.note.presentation.reaction.ReactionSettingSuggestionViewModel;

public abstract class ActivityReactionSettingSuggestionBinding extends ViewDataBinding {

    /**
     * getViewModel returns this field, so a setViewModel implementation has to store its argument
     * here for the getter to see it.
     */
    public ReactionSettingSuggestionViewModel mViewModel;

    public abstract void setViewModel(ReactionSettingSuggestionViewModel viewModel);

    public ReactionSettingSuggestionViewModel getViewModel() {
        return mViewModel;
    }
    public final AppCompatTextView titleView;
    /**
     * This is a nested binding for the include rather than a plain view.
     */
    public final IncludeToolbarBinding toolbar;
    public final TextInputEditText editText;
    public final RecyclerView recyclerView;
    public final ImageView imageView;
    public final AppCompatTextView firstTextView;
    public final AppCompatTextView secondTextView;

    public ActivityReactionSettingSuggestionBinding(Object _bindingComponent, View _root, AppCompatTextView titleView, IncludeToolbarBinding toolbar, TextInputEditText editText, RecyclerView recyclerView, ImageView imageView, AppCompatTextView firstTextView, AppCompatTextView secondTextView) {
        // Three local field slots are reserved for values a subclass observes.
        super(_bindingComponent, _root, 3);
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
}
