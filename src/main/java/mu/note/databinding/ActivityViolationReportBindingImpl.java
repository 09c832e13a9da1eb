package mu.note.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mu.note.R;
import mu.note.adapter.ViolationReportCategoryAdapter;
import mu.note.presentation.violation.ViolationReportViewModel;

public class ActivityViolationReportBindingImpl extends ActivityViolationReportBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.a(1,
            new int[] {4},
            new String[] {"include_toolbar"},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_label, 5);
        sViewsWithIds.put(R.id.report_message_input, 6);
    }
    public final InverseBindingListener mOldVioReportVioReportCategoryInput;

    public long mDirtyFlags = -1L;

    public ActivityViolationReportBindingImpl(View root) {
        this(root, ViewDataBinding.k(root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityViolationReportBindingImpl(View root, Object[] bindings) {
        super(null, root, (Spinner) bindings[2], (IncludeToolbarBinding) bindings[4],
            (TextInputEditText) bindings[3]);
        TextView categoryLabel = (TextView) bindings[5];
        TextInputLayout reportMessageInput = (TextInputLayout) bindings[6];
            this.mOldVioReportVioReportCategoryInput = new InverseBindingListener() {
                @Override
                public final void a() {
                    String callbackArg_0 = TextViewBindingAdapter.a(ActivityViolationReportBindingImpl.this.vioReportCategoryInput);
                    // viewModel
                    ViolationReportViewModel viewModel = ActivityViolationReportBindingImpl.this.mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel.vioReportCategory
                    MutableLiveData<String> vioReportCategoryViewModel = null;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        vioReportCategoryViewModel = viewModel.vioReportCategory;

                        if (vioReportCategoryViewModel != null) {
                            vioReportCategoryViewModel.k(callbackArg_0);
                        }
                    }
                }
            };

        this.reasonSpinner.setTag(null);
        // link the included toolbar binding to this one
        ViewDataBinding containedBinding = this.toolbar;
        if (containedBinding != null) {
            containedBinding.w = this;
        }
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.vioReportCategoryInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void h() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        toolbar.h();
        n();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.f()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCategories((MutableLiveData<ViolationReportCategoryAdapter>) object, fieldId);
            case 1 :
                return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelVioReportCategory((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCategories(MutableLiveData<ViolationReportCategoryAdapter> ViewModelCategories, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(IncludeToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVioReportCategory(MutableLiveData<String> ViewModelVioReportCategory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void q(LifecycleOwner lifecycleOwner) {
        super.q(lifecycleOwner);
        toolbar.q(lifecycleOwner);
    }

    @Override
    public final void a() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.categories
        MutableLiveData<ViolationReportCategoryAdapter> viewModelCategories = null;
        // viewModel.vioReportCategory
        MutableLiveData<String> vioReportCategoryViewModel = null;
        // viewModel
        ViolationReportViewModel viewModel = mViewModel;
        // viewModel.categories.get()
        ViolationReportCategoryAdapter viewModelCategoriesGet = null;
        // viewModel.vioReportCategory.get()
        String vioReportCategoryViewModelGet = null;

        if ((dirtyFlags & 0x1dL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {
                        // viewModel != null
                        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {
                            viewModelCategories = viewModel.categories;
                        }
                        s(0, viewModelCategories);


                        if (viewModelCategories != null) {
                            // read viewModel.categories.get()
                            viewModelCategoriesGet = viewModelCategories.d();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.vioReportCategory
                            vioReportCategoryViewModel = viewModel.vioReportCategory;
                        }
                        s(2, vioReportCategoryViewModel);


                        if (vioReportCategoryViewModel != null) {
                            // read viewModel.vioReportCategory.get()
                            vioReportCategoryViewModelGet = vioReportCategoryViewModel.d();
                        }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.reasonSpinner.setAdapter(viewModelCategoriesGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.b(this.vioReportCategoryInput, vioReportCategoryViewModelGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.c(this.vioReportCategoryInput, this.mOldVioReportVioReportCategoryInput);
        }
        toolbar.b();
    }

}
