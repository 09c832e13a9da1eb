/*
 * Abstract binding for a note purchase bottom sheet that holds twenty-three views of its layout as
 * public final fields, along with a NotePurchaseViewModel stored through the abstract
 * setViewModel. The constructor stores each view once, in the order the parameters are declared.
 * It passes 18 to ViewDataBinding as the number of locally observed fields, so a subclass can
 * register observables only under ids 0 to 17. getViewModel returns mViewModel exactly as stored,
 * which starts out null.
 */
package mu.note.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import mu.note.presentation.point.fragment.NotePurchaseViewModel;

public abstract class FragmentNotePurchaseBottomSheetBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatButton purchaseButton;
    public final AppCompatTextView priceText;
    public final ConstraintLayout headerLayout;
    public final AppCompatTextView titleText;
    public final LinearLayoutCompat optionsLayout;
    public final ConstraintLayout footerLayout;
    public final View divider;
    public final AppCompatTextView descriptionText;
    public final ImageView iconImage;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView balanceText;
    public final ImageView coinImage;
    public final FrameLayout progressContainer;
    public final ConstraintLayout pointLayout;
    public final AppCompatTextView pointText;
    public final AppCompatTextView bonusText;
    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;
    public final AppCompatTextView hintText;
    public final AppCompatTextView noteText;
    public final AppCompatTextView feeText;
    public final AppCompatTextView totalText;
    public final AppCompatTextView statusText;
    /**
     * Public and not final, so code outside setViewModel can also write it; getViewModel returns
     * whatever value was written last.
     */
    public NotePurchaseViewModel mViewModel;

    public abstract void setViewModel(NotePurchaseViewModel viewModel);

    public NotePurchaseViewModel getViewModel() {
        return mViewModel;
    }

    static {
        // Assigned once here, to 0.
        DEFAULT_VALUE = 0;
    }

    /**
     * Views are matched to fields by parameter position alone; since many parameters share a type
     * (fourteen AppCompatTextView, four ConstraintLayout), a swapped argument would still compile
     * but wire the wrong view to the field.
     */
    public FragmentNotePurchaseBottomSheetBinding(Object _bindingComponent, View _root, AppCompatButton purchaseButton,
          AppCompatTextView priceText, ConstraintLayout headerLayout,
          AppCompatTextView titleText, LinearLayoutCompat optionsLayout,
          ConstraintLayout footerLayout, View divider, AppCompatTextView descriptionText,
          ImageView iconImage, ConstraintLayout contentLayout, AppCompatTextView balanceText,
          ImageView coinImage, FrameLayout progressContainer, ConstraintLayout pointLayout,
          AppCompatTextView pointText, AppCompatTextView bonusText, MaterialButton confirmButton,
          MaterialButton cancelButton, AppCompatTextView hintText, AppCompatTextView noteText,
          AppCompatTextView feeText, AppCompatTextView totalText, AppCompatTextView statusText) {
        // 18 is the local field count given to ViewDataBinding; it sizes the table of observed
        // fields, so every local field id a subclass uses must stay below 18.
        super(_bindingComponent, _root, 18);
        this.purchaseButton = purchaseButton;
        this.priceText = priceText;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.optionsLayout = optionsLayout;
        this.footerLayout = footerLayout;
        this.divider = divider;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.balanceText = balanceText;
        this.coinImage = coinImage;
        this.progressContainer = progressContainer;
        this.pointLayout = pointLayout;
        this.pointText = pointText;
        this.bonusText = bonusText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.hintText = hintText;
        this.noteText = noteText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.statusText = statusText;
    }
}
