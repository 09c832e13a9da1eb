/*
 * Base type for the welcome screen binding: it exposes the welcome button and holds the
 * WelcomeViewModel that the implementing class reads.
 */
package mu.note.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import mu.note.presentation.information.WelcomeViewModel;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {

    public final AppCompatButton welcomeButton;

    public WelcomeViewModel mViewModel;

    public abstract void setViewModel(WelcomeViewModel viewModel);

    public WelcomeViewModel getViewModel() {
        return mViewModel;
    }

    public ActivityWelcomeBinding(Object _bindingComponent, View _root, AppCompatButton welcomeButton) {
        // The 1 is the number of observable slots; the implementation uses slot 0 for the click
        // listener LiveData.
        super(_bindingComponent, _root, 1);
        this.welcomeButton = welcomeButton;
    }
}
