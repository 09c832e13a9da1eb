/*
 * Holds the root ConstraintLayout and progress bar of the Twitter sign-in screen plus a
 * TwitterOAuthViewModel slot; the subclass implements setViewModel.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mu.note.presentation.login.TwitterOAuthViewModel;

public abstract class ActivityTwitterOauthBinding extends ViewDataBinding {
  public TwitterOAuthViewModel mViewModel;

    public abstract void setViewModel(TwitterOAuthViewModel viewModel);

    public TwitterOAuthViewModel getViewModel() {
        return mViewModel;
    }

  public final ConstraintLayout root;

  public final ProgressBar progressBar;

  public ActivityTwitterOauthBinding(Object _bindingComponent, View _root,
      ConstraintLayout root, ProgressBar progressBar) {
    // Reserves one local field id, which the subclass uses to observe the view model's loading
    // flag.
    super(_bindingComponent, _root, 1);
    this.root = root;
    this.progressBar = progressBar;
  }
}
