/*
 * Declares the binding for the own-note list screen. It holds final references to an icon, a
 * container, a radio button, a tab layout, a ViewPager2 and the included toolbar-with-pager
 * binding, plus an OwnNoteListViewModel.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import mu.note.presentation.ownNote.OwnNoteListViewModel;

public abstract class ActivityOwnNoteListBinding extends ViewDataBinding {

    public final ViewPager2 notePager;
    public final AppCompatRadioButton radioButton;
    public final TabLayout tabLayout;
    public final IncludeToolbarWithViewPagerBinding toolbarPagerBinding;
    public final ImageView iconView;
    public final LinearLayout container;

    /**
     * This argument order is the contract with the subclass, which passes the views from its
     * mapped slots in exactly this sequence.
     */
    public ActivityOwnNoteListBinding(Object obj, View root,
                                      ImageView iconView,
                                      LinearLayout container,
                                      IncludeToolbarWithViewPagerBinding toolbarPagerBinding,
                                      ViewPager2 notePager,
                                      AppCompatRadioButton radioButton,
                                      TabLayout tabLayout) {
        // Five local field ids are reserved for observation.
        super(obj, root, 5);
        this.iconView = iconView;
        this.container = container;
        this.toolbarPagerBinding = toolbarPagerBinding;
        this.notePager = notePager;
        this.radioButton = radioButton;
        this.tabLayout = tabLayout;
    }

    protected OwnNoteListViewModel viewModel;
    public OwnNoteListViewModel getViewModel() { return viewModel; }
    /**
     * Calling invalidateAll after storing the model makes the subclass re-read every LiveData of
     * the new model on its next pass.
     */
    public void setViewModel(OwnNoteListViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }
}
