/*
 * Holds the view references and the view-model slot for a Google OAuth screen, leaving the binding
 * logic to a subclass. Calling setViewModel stores the model and invalidates every binding, so the
 * next binding pass reads the model again.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mu.note.presentation.login.GoogleOAuthViewModel;

public abstract class ActivityGoogleOauthBinding extends ViewDataBinding {

    protected GoogleOAuthViewModel viewModel;
    public GoogleOAuthViewModel getViewModel() { return viewModel; }
    /**
     * The model is stored without being checked, so null is accepted, and invalidateAll schedules
     * a full rebind.
     */
    public void setViewModel(GoogleOAuthViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

    public final ConstraintLayout rootLayout;

    public final ProgressBar progressBar;

    public ActivityGoogleOauthBinding(
            Object _bindingComponent,
            View _root,
            ConstraintLayout rootLayout,
            ProgressBar progressBar
    ) {
        // The 1 tells the base class to track one observed field; the subclass registers the
        // loading LiveData under local id 0.
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
    }
}
