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
import com.google.android.material.button.MaterialButton;
import mu.note.presentation.point.fragment.NotePurchaseViewModel;
import android.widget.FrameLayout;


import mu.note.R;

public class FragmentNotePurchaseBottomSheetBindingImpl extends FragmentNotePurchaseBottomSheetBinding {

    public FragmentNotePurchaseBottomSheetBindingImpl(View root) {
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
        invalidateAll();
    }

    public void setViewModel(NotePurchaseViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
