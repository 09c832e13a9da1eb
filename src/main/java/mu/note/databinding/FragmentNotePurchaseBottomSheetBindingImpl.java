/*
 * Binds the note purchase bottom sheet's 23 views to a NotePurchaseViewModel. The constructor maps
 * the inflated hierarchy into an array, hands the views to the base binding, clears their tags and
 * schedules a first bind. setViewModel stores the model and marks everything dirty.
 * executeBindings then reads six LiveData objects from the model, registers each under a fixed
 * local id so later changes reach onFieldChange, and pushes text, enabled state and visibility
 * onto the views. mDirtyFlags is the shared state, and every access to it is inside
 * synchronized(this).
 */
package mu.note.databinding;

import mu.note.BR;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import mu.note.model.note.Note;
import mu.note.model.point.PointBalance;
import mu.note.util.VisibilityUtil;
import com.google.android.material.button.MaterialButton;
import mu.note.presentation.point.fragment.NotePurchaseViewModel;
import android.widget.FrameLayout;


import mu.note.R;

public class FragmentNotePurchaseBottomSheetBindingImpl extends FragmentNotePurchaseBottomSheetBinding {

    public FragmentNotePurchaseBottomSheetBindingImpl(View root) {
        // 24 is the number of binding slots: index 0 is the root FrameLayout, and 1 through 23 are
        // the views passed to the base constructor in that order.
        this(root, ViewDataBinding.mapBindings(null, root, 24, null, null));
    }

    private FragmentNotePurchaseBottomSheetBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (AppCompatButton) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (LinearLayoutCompat) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (View) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (ImageView) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (ImageView) bindings[12]
            , (FrameLayout) bindings[13]
            , (ConstraintLayout) bindings[14]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[16]
            , (MaterialButton) bindings[17]
            , (MaterialButton) bindings[18]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[23]);
        // Each mapped view has its tag cleared; after that, only the root carries a tag, which
        // holds this binding under R.id.dataBinding.
        this.purchaseButton.setTag(null);
        this.priceText.setTag(null);
        this.headerLayout.setTag(null);
        this.titleText.setTag(null);
        this.optionsLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.divider.setTag(null);
        this.descriptionText.setTag(null);
        this.iconImage.setTag(null);
        this.contentLayout.setTag(null);
        this.balanceText.setTag(null);
        this.coinImage.setTag(null);
        this.progressContainer.setTag(null);
        this.pointLayout.setTag(null);
        this.pointText.setTag(null);
        this.bonusText.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.hintText.setTag(null);
        this.noteText.setTag(null);
        this.feeText.setTag(null);
        this.totalText.setTag(null);
        this.statusText.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Field initializers run before the constructor body, so this call replaces the all-ones
        // start value of mDirtyFlags with 1 and requests the first bind.
        invalidateAll();
    }

    /**
     * Setting all 64 bits with -1L makes the next pass treat every expression as changed;
     * observers of BR.viewModel are told before the rebind is requested.
     */
    public void setViewModel(NotePurchaseViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Returns false for every id, including the view model's, so the model can only be set through
     * setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change reported as BR._all is recorded, and other ids return false and set
        // nothing. Bit 0 belongs to invalidateAll, so local id n lands on bit n+1: id 3
        // (isPurchasing) sets 0x2 << 3 = 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are cleared first, under the lock, so bits set by a change that arrives during
        // this pass stay set for the next one.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        NotePurchaseViewModel viewModel = mViewModel;
        MutableLiveData<Note> note = viewModel != null ? viewModel.getNote() : null;
        MutableLiveData<PointBalance> pointBalance = viewModel != null ? viewModel.getPointBalance() : null;
        MutableLiveData<Integer> rewardPoint = viewModel != null ? viewModel.getRewardPoint() : null;
        MutableLiveData<Boolean> isPurchasing = viewModel != null ? viewModel.isPurchasing() : null;
        MutableLiveData<Boolean> isBillingReady = viewModel != null ? viewModel.isBillingReady() : null;
        // These ids, 0 to 5, are the localFieldId values that onFieldChange later shifts into
        // mDirtyFlags; each LiveData must keep its own id.
        updateLiveDataRegistration(0, note);
        updateLiveDataRegistration(1, pointBalance);
        updateLiveDataRegistration(2, rewardPoint);
        updateLiveDataRegistration(3, isPurchasing);
        updateLiveDataRegistration(4, isBillingReady);
        MutableLiveData<Boolean> isPointShortage = viewModel != null ? viewModel.isPointShortage() : null;
        updateLiveDataRegistration(5, isPointShortage);
        Note noteValue = note != null ? note.getValue() : null;
        PointBalance balance = pointBalance != null ? pointBalance.getValue() : null;
        Integer reward = rewardPoint != null ? rewardPoint.getValue() : null;
        // safeUnbox turns a null Boolean into false, so a missing model or an unset value reads as
        // not purchasing.
        boolean purchasing = ViewDataBinding.safeUnbox(isPurchasing != null ? isPurchasing.getValue() : null);

        TextViewBindingAdapter.setText(this.titleText, noteValue != null ? noteValue.getName() : null);
        // Price text is set only when both the note and its price are non-null; otherwise the text
        // becomes null. The same purchase_point_format string formats the price, the balance total
        // and the reward.
        TextViewBindingAdapter.setText(this.priceText, noteValue != null && noteValue.getPrice() != null ? this.priceText.getResources().getString(R.string.purchase_point_format, noteValue.getPrice()) : null);
        TextViewBindingAdapter.setText(this.balanceText, balance != null ? this.balanceText.getResources().getString(R.string.purchase_point_format, balance.getTotal()) : null);
        TextViewBindingAdapter.setText(this.bonusText, reward != null ? this.bonusText.getResources().getString(R.string.purchase_point_format, reward) : null);
        // While purchasing is true, the purchase button is disabled and the progress container's
        // visibility comes from visibleOrGone(true). For example, a null isPurchasing gives false,
        // so the button stays enabled.
        this.purchaseButton.setEnabled(!purchasing);
        this.progressContainer.setVisibility(VisibilityUtil.visibleOrGone(purchasing));
        // The status text needs both a loaded balance and a true shortage flag: a shortage
        // reported before the balance arrives still gives visibleOrGone(false).
        this.statusText.setVisibility(VisibilityUtil.visibleOrGone(balance != null && ViewDataBinding.safeUnbox(isPointShortage != null ? isPointShortage.getValue() : null)));
        // The confirm button stays disabled until isBillingReady holds true; a null value counts
        // as false.
        this.confirmButton.setEnabled(ViewDataBinding.safeUnbox(isBillingReady != null ? isBillingReady.getValue() : null));
    }

    /**
     * Bit 0 is the whole-binding flag set by invalidateAll, and the higher bits come from
     * onFieldChange. Starting at all ones marks everything dirty.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
