/*
 * Base binding for a layout with a content FrameLayout, a second FrameLayout and an included
 * toolbar, plus a ReactionSettingViewModel variable that the subclass binds through setViewModel.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import mu.note.presentation.reaction.ReactionSettingViewModel;

public abstract class ActivityReactionSettingBinding extends ViewDataBinding {

    public ReactionSettingViewModel mViewModel;

    public abstract void setViewModel(ReactionSettingViewModel viewModel);

    public ReactionSettingViewModel getViewModel() {
        return mViewModel;
    }
    public final FrameLayout contentLayout;
    public final IncludeToolbarBinding toolbar;
    public final FrameLayout frameLayout;

    public ActivityReactionSettingBinding(Object _bindingComponent, View _root, FrameLayout contentLayout, IncludeToolbarBinding toolbar, FrameLayout frameLayout) {
        // Two local field slots, used by the subclass for the toolbar and for isCreate.
        super(_bindingComponent, _root, 2);
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.frameLayout = frameLayout;
    }
}
