/*
 * Binds the point-charge screen to PointChargeViewModel: the adapter LiveData feeds the
 * RecyclerView, the balance total is formatted into balanceText, and a Boolean LiveData sets the
 * remaining area's visibility. A LiveData change sets a bit in dirtyFlags through onFieldChange.
 * setViewModel sets every bit and invalidateAll sets 0x20, and both request a rebind.
 * executeBindings copies and clears the flags under the lock, reruns only the blocks whose masks
 * match, then runs the included toolbar binding.
 */
package mu.note.databinding;

import mu.note.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.DataBindingAttribute;
import mu.note.R;
import mu.note.adapter.point.PurchasePointAdapter;
import mu.note.model.point.PointBalance;
import mu.note.presentation.point.PointChargeViewModel;
import mu.note.util.VisibilityUtil;

public class ActivityPointChargeBindingImpl extends ActivityPointChargeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Root slot 0 includes include_toolbar, whose binding fills slot 4 of six; slot 5 holds
        // the remaining_point_area layout, which is found by id only.
        sIncludes.setIncludes(
            0, new String[]{"include_toolbar"},
            new int[]{4},
            new int[]{mu.note.R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.remaining_point_area, 5);
    }

    public long dirtyFlags = -1L;
    public final AppCompatTextView balanceText;
    public ActivityPointChargeBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPointChargeBindingImpl(View root,
            Object[] bindings) {
        super(null, root, (mu.note.databinding.IncludeToolbarBinding) bindings[4]
            , (FrameLayout) bindings[3]
            , (RecyclerView) bindings[2]
            );
        LinearLayout remainingPointArea = ((LinearLayout) bindings[5]);
        ViewDataBinding toolbar = this.toolbar;
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        this.remainingArea.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // balanceText is held here rather than in the base class and comes from slot 1.
        this.balanceText = ((AppCompatTextView) bindings[1]);
        this.balanceText.setTag(null);
        this.purchaseList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String remainingText = null;
        MutableLiveData<PurchasePointAdapter> viewModelList = null;
        MutableLiveData<PointBalance> viewModelRemaining = null;
        PurchasePointAdapter viewModelListGetValue = null;
        int balanceViewAndroidXConstraintLayoutVISIBLEViewGONE = 0;
        PointChargeViewModel viewModel = this.mViewModel;
        PointBalance viewModelRemainingGetValue = null;
        MutableLiveData<Boolean> viewModelBalance = null;
        Boolean viewModelBalanceGetValue = null;

        if ((dirtyFlags & 0x31L) != 0) {
            // read viewModel.list
            viewModelList = ((viewModel != null) ? viewModel.list : null);

            updateLiveDataRegistration(0, viewModelList);


            // read viewModel.list.getValue()
            viewModelListGetValue = (viewModelList != null) ? viewModelList.getValue() : null;
        }
        // With no balance value the total falls back to 0; e.g. a PointBalance whose getTotal() is
        // 1500 passes 1500 to the number_format string.
        if ((dirtyFlags & 0x34L) != 0) {
            // read viewModel.remaining
            viewModelRemaining = ((viewModel != null) ? viewModel.remaining : null);

            updateLiveDataRegistration(2, viewModelRemaining);


            // read viewModel.remaining.getValue()
            viewModelRemainingGetValue = (viewModelRemaining != null) ? viewModelRemaining.getValue() : null;


            // read ((viewModel.remaining.getValue()) != null) ? (viewModel.remaining.getValue().getTotal()) : (0)
            balanceViewAndroidXConstraintLayoutVISIBLEViewGONE = ((viewModelRemainingGetValue) != null) ? (viewModelRemainingGetValue.getTotal()) : (0);
            // One local holds the total here and the visibility in the next block, so the text
            // must be built before that block overwrites it; if only 0x4 is dirty, the total stays
            // in it but setVisibility does not run, since that needs 0x38.
            remainingText = balanceText.getResources().getString(R.string.number_format, balanceViewAndroidXConstraintLayoutVISIBLEViewGONE);
        }
        // safeUnbox turns a missing Boolean into false before VisibilityUtil maps it to the int
        // handed to setVisibility.
        if ((dirtyFlags & 0x38L) != 0) {
            // read viewModel.balance
            viewModelBalance = ((viewModel != null) ? viewModel.balance : null);

            updateLiveDataRegistration(3, viewModelBalance);


            // read viewModel.balance.getValue()
            viewModelBalanceGetValue = (viewModelBalance != null) ? viewModelBalance.getValue() : null;


            // read VisibilityUtil.visibleOrGone(viewModel.balance.getValue())
            balanceViewAndroidXConstraintLayoutVISIBLEViewGONE = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelBalanceGetValue));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.remainingArea.setVisibility(balanceViewAndroidXConstraintLayoutVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, remainingText);
        }
        // Only the full-rebind bit 0x20 runs this, so the icon size is applied on invalidateAll or
        // setViewModel, not on a LiveData change; getDimension gives pixels as a float.
        if ((dirtyFlags & 0x20L) != 0) {
            DataBindingAttribute.setCompoundDrawableSize(this.balanceText, this.balanceText.getResources().getDimension(R.dimen.remaining_point_icon_size));
        }
        // A null adapter value, or no view model, detaches the adapter from purchaseList.
        if ((dirtyFlags & 0x31L) != 0) {
            this.purchaseList.setAdapter(viewModelListGetValue);
        }
        executeBindingsOn(toolbar);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also true while the toolbar bit 0x2 is set, though no mask in executeBindings tests it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(PointChargeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // -1 sets every bit, so all blocks rerun and observe the new view model's LiveData.
            dirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so only setViewModel assigns the view model.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x20 appears in every mask, so each block runs; the icon-size block tests it alone.
            dirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    // fieldId 0 means the observed object itself changed
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match those given to updateLiveDataRegistration: 0 list, 2 remaining, 3 balance; 1
        // is the toolbar binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelList((androidx.lifecycle.MutableLiveData<mu.note.adapter.point.PurchasePointAdapter>) object, fieldId);
            case 1 :
                return onChangeToolbar((mu.note.databinding.IncludeToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelRemaining((androidx.lifecycle.MutableLiveData<mu.note.model.point.PointBalance>) object, fieldId);
            case 3 :
                return onChangeViewModelBalance((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method sets bit 1 shifted by its local id, e.g. 0x4 for id 2, returning true
     * only for fieldId 0.
     */
    private boolean onChangeViewModelList(androidx.lifecycle.MutableLiveData<mu.note.adapter.point.PurchasePointAdapter> ViewModelList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(mu.note.databinding.IncludeToolbarBinding ViewToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemaining(androidx.lifecycle.MutableLiveData<mu.note.model.point.PointBalance> ViewModelRemaining, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBalance(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the toolbar's LiveData follow this screen's lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.list
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.remaining
        flag 3 (0x8L): viewModel.balance
        flag 5 (0x20L): rebind all
    flag mapping end*/
}
