/*
 * Abstract base for the maintenance screen binding: it holds the title text, message text and
 * button from the layout, plus the MaintenanceViewModel that the subclass reads.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import mu.note.presentation.maintenance.MaintenanceViewModel;

public abstract class ActivityMaintenanceBinding extends ViewDataBinding {

    public final AppCompatButton button;
    public final TextView messageText;
    public final TextView titleText;

    protected MaintenanceViewModel viewModel;
    public MaintenanceViewModel getViewModel() { return viewModel; }
    /**
     * Replacing the view model schedules a full rebind through invalidateAll.
     */
    public void setViewModel(MaintenanceViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }


    public ActivityMaintenanceBinding(View view, TextView titleText, TextView messageText,
        AppCompatButton button, Object arg1) {
        // The 4 is the number of observed fields, which matches local ids 0 to 3 in the subclass.
        super(arg1, view, 4);
        this.button = button;
        this.messageText = messageText;
        this.titleText = titleText;
    }

}
