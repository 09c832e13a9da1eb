/*
 * Declares the security screen's binding: the content frame, the toggle switch, the included
 * toolbar binding, and the SecurityViewModel that subclasses bind from. Setting the model calls
 * invalidateAll, so the next pass rebinds every view.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import mu.note.presentation.setting.SecurityViewModel;

public abstract class ActivitySecurityBinding extends ViewDataBinding {

    public final FrameLayout contentFrame;
    public final SwitchCompat toggleSwitch;
    public final IncludeToolbarBinding toolbarBinding;
    protected SecurityViewModel viewModel;
    public SecurityViewModel getViewModel() { return viewModel; }
    public void setViewModel(SecurityViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

    public ActivitySecurityBinding(final Object o, final View view, final IncludeToolbarBinding toolbarBinding, final FrameLayout contentFrame, final SwitchCompat toggleSwitch) {
        // The 5 tells the base class how many local field slots a subclass may observe.
        super(o, view, 5);
        this.toolbarBinding = toolbarBinding;
        this.contentFrame = contentFrame;
        this.toggleSwitch = toggleSwitch;
    }

}
