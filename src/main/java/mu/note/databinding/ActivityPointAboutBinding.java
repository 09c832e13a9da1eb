/*
 * Holds the point-about layout's six text views and toolbar include, together with a
 * PointAboutViewModel reference. The subclass fills the fields and implements setViewModel.
 */
package mu.note.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import mu.note.presentation.point.PointAboutViewModel;

public abstract class ActivityPointAboutBinding extends ViewDataBinding {
    public final AppCompatTextView firstText;
    public final AppCompatTextView fourthText;
    public final IncludeToolbarBinding includeToolbar;
    public final AppCompatTextView secondText;
    public final AppCompatTextView sixthText;
    public final AppCompatTextView thirdText;
    public final AppCompatTextView fifthText;

    /**
     * Set by the subclass's setViewModel and returned by getViewModel; null until then.
     */
    public PointAboutViewModel mViewModel;

    public abstract void setViewModel(PointAboutViewModel viewModel);

    public PointAboutViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Fields are assigned by name, so the parameter order can differ from the declaration order
     * without effect.
     */
    public ActivityPointAboutBinding(Object _bindingComponent, View _root
        , IncludeToolbarBinding includeToolbar
        , AppCompatTextView firstText
        , AppCompatTextView secondText
        , AppCompatTextView thirdText
        , AppCompatTextView fourthText
        , AppCompatTextView fifthText
        , AppCompatTextView sixthText
    ) {
        // Reserves seven local field ids for the subclass to observe.
        super(_bindingComponent, _root, 7);
        this.includeToolbar = includeToolbar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }
}
