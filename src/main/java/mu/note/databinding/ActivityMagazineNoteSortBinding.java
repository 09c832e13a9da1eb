/*
 * Abstract binding for a magazine note sort screen. It holds a sort switch, an included toolbar
 * binding, a header, a list container with a RecyclerView and an empty-state text, plus the
 * MagazineNoteSortViewModel. getViewModel reads the stored model, and the implementing subclass
 * decides how setting the model triggers a rebind.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.presentation.magazine.MagazineNoteSortViewModel;

public abstract class ActivityMagazineNoteSortBinding extends ViewDataBinding {
    public final SwitchCompat sortSwitch;
    public final IncludeToolbarBinding toolbarBinding;
    public final TextView headerText;
    public final FrameLayout listContainer;
    public final RecyclerView noteList;
    public final TextView emptyText;

    public ActivityMagazineNoteSortBinding(Object _bindingComponent, View _root, SwitchCompat sortSwitch, IncludeToolbarBinding toolbarBinding, TextView headerText, FrameLayout listContainer, RecyclerView noteList, TextView emptyText) {
        // Reserves eight local slots for observed values.
        super(_bindingComponent, _root, 8);
            this.sortSwitch = sortSwitch;
            this.toolbarBinding = toolbarBinding;
            this.headerText = headerText;
            this.listContainer = listContainer;
            this.noteList = noteList;
            this.emptyText = emptyText;
    }

    /**
     * The field is public, so it can be assigned directly, and getViewModel returns whatever was
     * stored here last.
     */
    public MagazineNoteSortViewModel mViewModel;

    /**
     * Each implementation decides how the new model is stored and rebound.
     */
    public abstract void setViewModel(MagazineNoteSortViewModel viewModel);

    public MagazineNoteSortViewModel getViewModel() {
        return mViewModel;
    }
}
