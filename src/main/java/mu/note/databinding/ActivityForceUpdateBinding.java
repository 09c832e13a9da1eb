/*
 * Declares the force-update screen's binding, with a title, a subtitle and an action button, plus
 * a ForceUpdateViewModel slot that a subclass fills through setViewModel.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import mu.note.presentation.update.ForceUpdateViewModel;

public abstract class ActivityForceUpdateBinding extends ViewDataBinding {

    public ForceUpdateViewModel mViewModel;

    public abstract void setViewModel(ForceUpdateViewModel viewModel);

    public ForceUpdateViewModel getViewModel() {
        return mViewModel;
    }
    public final TextView titleView;
    public final TextView subtitleView;
    public final AppCompatButton actionButton;

    /**
     * The component o comes last here but goes first to super, and 3 is the number of observed
     * fields the base can track.
     */
    public ActivityForceUpdateBinding(View v, TextView title, TextView mTextView, AppCompatButton actionButton, Object o) {
        super(o, v, 3);
        this.titleView = title;
        this.subtitleView = mTextView;
        this.actionButton = actionButton;
    }
}
