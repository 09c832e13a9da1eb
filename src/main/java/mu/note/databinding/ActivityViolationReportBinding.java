/*
 * Abstract base for the violation report screen's binding: it exposes the spinner, the toolbar
 * include and the text input, and holds the ViolationReportViewModel that subclasses store through
 * setViewModel. It passes 3 to ViewDataBinding as its count of observable local fields.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import mu.note.presentation.violation.ViolationReportViewModel;

abstract public class ActivityViolationReportBinding extends ViewDataBinding {

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final IncludeToolbarBinding toolbar;

    @NonNull
    public final TextInputEditText textInput;

    public ViolationReportViewModel mViewModel;

    public abstract void setViewModel(ViolationReportViewModel viewModel);

    public ViolationReportViewModel getViewModel() {
        return mViewModel;
    }

    public ActivityViolationReportBinding(Object component, View root, Spinner spinner, IncludeToolbarBinding toolbar, TextInputEditText textInput) {
        super(component, root, 3);
        this.spinner = spinner;
        this.toolbar = toolbar;
        this.textInput = textInput;
    }
}
