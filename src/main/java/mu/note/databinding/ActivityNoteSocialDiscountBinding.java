/*
 * Declares the binding for the social discount screen. It holds final references to the title and
 * subtitle texts, four buttons, the discount check box and label, the web view, the root layout
 * and the included toolbar binding. It keeps the NoteSocialDiscountViewModel in a protected field
 * and implements setViewModel itself.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import mu.note.presentation.point.NoteSocialDiscountViewModel;
import mu.note.widget.web.NestedScrollWebView;

public abstract class ActivityNoteSocialDiscountBinding extends ViewDataBinding {

    public final AppCompatButton firstButton;
    public final AppCompatButton fourthButton;
    public final TextView footerText;
    public final ConstraintLayout rootLayout;
    public final NestedScrollWebView webView;
    public final CheckBox discountCheckBox;
    public final TextView discountLabel;
    public final MaterialButton secondButton;
    public final TextView subtitleText;
    public final AppCompatButton thirdButton;
    public final IncludeToolbarBinding toolbarBinding;
    public final TextView titleText;

    /**
     * Argument order differs from field order; firstButton, thirdButton and fourthButton share a
     * type, so swapped arguments would compile without complaint.
     */
    public ActivityNoteSocialDiscountBinding(Object obj, View root,
                                             TextView titleText,
                                             IncludeToolbarBinding toolbarBinding,
                                             AppCompatButton firstButton,
                                             MaterialButton secondButton,
                                             CheckBox discountCheckBox,
                                             TextView discountLabel,
                                             AppCompatButton thirdButton,
                                             AppCompatButton fourthButton,
                                             TextView subtitleText,
                                             ConstraintLayout rootLayout,
                                             TextView footerText,
                                             NestedScrollWebView webView) {
        // 15 is the number of local field ids this binding can observe.
        super(obj, root, 15);
        this.titleText = titleText;
        this.toolbarBinding = toolbarBinding;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.discountCheckBox = discountCheckBox;
        this.discountLabel = discountLabel;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.footerText = footerText;
        this.webView = webView;
    }

    /**
     * Protected so that subclasses can read it directly while binding; it is null until
     * setViewModel runs.
     */
    protected NoteSocialDiscountViewModel viewModel;
    public NoteSocialDiscountViewModel getViewModel() { return viewModel; }
    /**
     * Stores the model and then calls invalidateAll, so a subclass's full-rebind path runs against
     * the new model; passing null stores null and still invalidates.
     */
    public void setViewModel(NoteSocialDiscountViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }
}
