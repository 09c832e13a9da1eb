/*
 * Exposes the close button, banner image and action button of the update modal and a slot for its
 * UpdateModalViewModel, leaving setViewModel to the subclass.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import mu.note.presentation.update.UpdateModalViewModel;

public abstract class ActivityUpdateModalBinding extends ViewDataBinding {
  public UpdateModalViewModel mViewModel;

    public abstract void setViewModel(UpdateModalViewModel viewModel);

    public UpdateModalViewModel getViewModel() {
        return mViewModel;
    }

  public final AppCompatButton closeButton;

  public final ImageView bannerImage;

  public final AppCompatButton actionButton;

  public ActivityUpdateModalBinding(Object _bindingComponent, View _root,
      AppCompatButton closeButton, ImageView bannerImage, AppCompatButton actionButton) {
    // Reserves three local field ids, one for each LiveData the subclass observes: the close
    // listener, the entity and the action listener.
    super(_bindingComponent, _root, 3);
    this.closeButton = closeButton;
    this.bannerImage = bannerImage;
    this.actionButton = actionButton;
  }
}
