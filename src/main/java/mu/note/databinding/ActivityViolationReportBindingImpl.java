/*
 * Binds the violation report screen to a ViolationReportViewModel. The spinner shows the adapter
 * held in the model's categories LiveData, and the text input both shows and writes back the
 * model's vioReportCategory string. Setters and LiveData callbacks only set bits in mDirtyFlags
 * and request a rebind; executeBindings later takes those bits, reads the model and updates only
 * the views whose bits are set. The included toolbar binding is treated as a child, and
 * invalidation, pending checks, the lifecycle owner and binding execution are all passed on to it.
 */
package mu.note.databinding;

import mu.note.BR;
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
        // Seven binding slots in all; slot 1, the inner ConstraintLayout, contains the
        // include_toolbar layout, and the binding of that layout lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[] {"include_toolbar"},
            new int[] {4},
            new int[] {R.layout.include_toolbar});
        // Views found by id rather than by binding tag: the category label goes to slot 5 and the
        // message input layout to slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_label, 5);
        sViewsWithIds.put(R.id.report_message_input, 6);
    }
    /**
     * Inverse listener for two-way text binding: on each text change it copies the input's current
     * text into viewModel.vioReportCategory. If the view model or that LiveData is null, the edit
     * is dropped without any error.
     */
    public final InverseBindingListener mOldVioReportVioReportCategoryInput;

    /**
     * Bits of pending work: 0x1 means categories changed, 0x2 the toolbar changed, 0x4
     * vioReportCategory changed, and 0x10 a full invalidation. The starting value -1 marks every
     * bit pending until the first pass.
     */
    public long mDirtyFlags = -1L;

    public ActivityViolationReportBindingImpl(View root) {
        // mapBindings walks the root view and fills a seven-slot array, using the include table
        // and the id table above.
        this(root, ViewDataBinding.mapBindings(null, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityViolationReportBindingImpl(View root, Object[] bindings) {
        // The spinner (slot 2), the toolbar binding (slot 4) and the text input (slot 3) become
        // the public fields declared by the superclass.
        super(null, root, (Spinner) bindings[2], (IncludeToolbarBinding) bindings[4],
            (TextInputEditText) bindings[3]);
        TextView categoryLabel = (TextView) bindings[5];
        TextInputLayout reportMessageInput = (TextInputLayout) bindings[6];
            this.mOldVioReportVioReportCategoryInput = new InverseBindingListener() {
                @Override
                public final void onChange() {
                    String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityViolationReportBindingImpl.this.textInput);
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
                            // setValue has to run on the main thread; this holds because text
                            // watcher callbacks arrive on it.
                            vioReportCategoryViewModel.setValue(callbackArg_0);
                        }
                    }
                }
            };

        // Clearing the tag the layout used for lookup marks this view as already bound.
        this.spinner.setTag(null);
        // link the included toolbar binding to this one
        ViewDataBinding containedBinding = this.toolbar;
        // Registers the included binding as a child, so that its rebinds are routed through this
        // binding.
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.textInput.setTag(null);
        // Storing this binding on the root view lets DataBindingUtil.getBinding(root) return it.
        root.setTag(R.id.dataBinding, this);
        // Sets the full-invalidation bit, so the first executeBindings reads everything and
        // attaches the text watcher.
        invalidateAll();
    }

    public void setViewModel(ViolationReportViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Marks every bit dirty. The next pass then rereads both LiveData fields, moves the
            // observers to the new model and attaches the text watcher again.
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so assigning the viewModel variable by id has no effect;
        // setViewModel is the only route that stores it.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x10 rather than ORing it in, then invalidates the
                // toolbar as well, so both are redrawn on the next rebind.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bit or if the included toolbar
            // still has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 2 match the ones passed to updateLiveDataRegistration in
        // executeBindings: 0 is categories and 2 is vioReportCategory. Returning true makes the
        // library schedule a rebind.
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
                    // Only a change reported with field id 0 marks the toolbar bit; any other id
                    // returns false and causes no rebind.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVioReportCategory(MutableLiveData<String> ViewModelVioReportCategory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The 0x4 bit later selects the 0x1c branch in executeBindings, so only the
                    // text input is refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so LiveData used inside the toolbar layout is observed with the
        // same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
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

        // The mask 0x1d covers every bit that needs a read of the view model; 0x2 on its own, a
        // toolbar change, skips straight to executeBindingsOn.
        if ((dirtyFlags & 0x1dL) != 0) {


                // Categories branch, mask 0x19. Example: a categories emission sets only 0x1, so
                // 0x1 & 0x19 is nonzero while 0x1 & 0x1c is zero, and only the spinner adapter is
                // replaced.
                if ((dirtyFlags & 0x19L) != 0) {
                        // viewModel != null
                        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {
                            viewModelCategories = viewModel.categories;
                        }
                        // Points the observer in local slot 0 at the current LiveData; passing
                        // null when the model is null drops the old observer.
                        updateLiveDataRegistration(0, viewModelCategories);


                        if (viewModelCategories != null) {
                            // read viewModel.categories.get()
                            viewModelCategoriesGet = viewModelCategories.getValue();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.vioReportCategory
                            vioReportCategoryViewModel = viewModel.vioReportCategory;
                        }
                        // Does the same for slot 2 with the vioReportCategory LiveData.
                        updateLiveDataRegistration(2, vioReportCategoryViewModel);


                        if (vioReportCategoryViewModel != null) {
                            // read viewModel.vioReportCategory.get()
                            vioReportCategoryViewModelGet = vioReportCategoryViewModel.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null adapter, from a missing model or an unset LiveData, is handed to the spinner
            // unchanged.
            this.spinner.setAdapter(viewModelCategoriesGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The library setText skips the update when the text already matches, so a value
            // written back by the inverse listener does not loop.
            TextViewBindingAdapter.setText(this.textInput, vioReportCategoryViewModelGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The watcher is installed only on passes that carry 0x10, not on every text change.
            // The three nulls leave the before, on and after callbacks unset.
            TextViewBindingAdapter.setTextWatcher(this.textInput, null, null, null, this.mOldVioReportVioReportCategoryInput);
        }
        // Runs the included toolbar's pending bindings after this layout's own bindings.
        executeBindingsOn(toolbar);
    }

}
