/*
 * Binds a MagazineNoteSortViewModel's LiveData fields to a sort screen: a sort switch, a count
 * header, a note RecyclerView, a list container and an empty-state text, plus an included toolbar
 * binding. Each LiveData change reaches onFieldChange, which sets one bit in mDirtyFlags.
 * executeBindings later takes and clears those bits, re-reads only the flagged LiveData,
 * re-registers their observers and pushes the values into the views. The switch is two-way:
 * checkedChangedListener writes its checked state back into sortChecked. Lifecycle owner,
 * invalidation and pending checks are passed on to the toolbar binding so the two rebind together.
 */
package mu.note.databinding;

import mu.note.BR;
import mu.note.presentation.magazine.MagazineNoteSortViewModel;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class ActivityMagazineNoteSortBindingImpl extends ActivityMagazineNoteSortBinding  {

    /**
     * Describes the one include_toolbar layout, which sits inside the root (slot 0) and is bound
     * into slot 6 of the 9-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            0, new String[] {"include_toolbar"}, new int[] {6},
            new int[] {mu.note.R.layout.include_toolbar});
        // Views found by id rather than by tag: the list header and divider land in slots 7 and 8,
        // and this class keeps neither as a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(mu.note.R.id.note_list_header, 7);
        sViewsWithIds.put(mu.note.R.id.divider, 8);
    }

    /**
     * Bitmask of work for the next executeBindings pass, updated under synchronized(this) after
     * construction. Bit 0x1 is the toolbar, bits 0x2 to 0x80 are the seven LiveData fields in
     * local id order, and 0x200 is the full-refresh bit set by invalidateAll; -1L sets every bit.
     */
    public long mDirtyFlags = -1L;

    public ActivityMagazineNoteSortBindingImpl(View view) {
        // Fills a 9-slot array: slot 0 root, 1 switch, 2 header text, 3 empty text, 4 list, 5 list
        // container, 6 toolbar binding, 7 and 8 the id-only views.
        this(view, mapBindings(null, view, 9, sIncludes,
            sViewsWithIds));
    }

    private ActivityMagazineNoteSortBindingImpl(View view,
            Object[] bindings) {
        super(null, view, (androidx.appcompat.widget.SwitchCompat) bindings[1]
                , (mu.note.databinding.IncludeToolbarBinding) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.FrameLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[3]
                );
        this.mDirtyFlags = -1L;
        // Clears the layout marker tags that mapBindings used to locate these views, so they do
        // not stay on the views.
        this.sortSwitch.setTag(null);
        // Attaches the included toolbar binding to this one as its container; the null check
        // covers a layout whose include slot was not filled.
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.headerText.setTag(null);
        this.listContainer.setTag(null);
        this.noteList.setTag(null);
        this.emptyText.setTag(null);
        // Lets the binding be found again from the root view through the dataBinding tag key.
        view.setTag(mu.note.R.id.dataBinding, this);

        // Replaces the -1L set above with the full-refresh bit 0x200 and requests the first pass;
        // every mask in executeBindings includes 0x200, so every block runs.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeToolbarBinding((mu.note.databinding.IncludeToolbarBinding) object, fieldId);
        case 1 :
            return onChangeViewModelEmptyTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeViewModelClickData((androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener>) object, fieldId);
        case 3 :
            return onChangeViewModelAdapter((androidx.lifecycle.MutableLiveData<mu.note.adapter.magazine.MagazineNoteSortAdapter>) object, fieldId);
        case 4 :
            return onChangeViewModelSortChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 5 :
            return onChangeViewModelEmptyClick((androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener>) object, fieldId);
        case 6 :
            return onChangeViewModelNoteCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        case 7 :
            return onChangeViewModelIsEmptyVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change, is acted on; any other field id returns false and
     * leaves the flags untouched. Each handler below has the same shape with its own bit.
     */
    private boolean onChangeToolbarBinding(mu.note.databinding.IncludeToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits follow the local ids, not the order of the handlers: clickData is id 2 and so owns 0x4,
     * even though it is listed before the id-1 empty-text handler.
     */
    private boolean onChangeViewModelClickData(androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener> ViewModelClickData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyTextData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmptyTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdapter(androidx.lifecycle.MutableLiveData<mu.note.adapter.magazine.MagazineNoteSortAdapter> ViewModelAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSortChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSortChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyClick(androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener> ViewModelEmptyClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoteCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelNoteCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmptyVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing under one lock means a change that lands mid-pass sets a fresh bit
        // and causes another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or a LiveData is null: null references, false, and
        // visibility 0.
        java.lang.String viewModelEmptyTextDataGet = null;
        android.view.View.OnClickListener viewModelClickDataGet = null;
        mu.note.adapter.magazine.MagazineNoteSortAdapter viewModelAdapterGet = null;
        java.lang.Boolean viewModelSortCheckedGet = null;
        java.lang.Boolean viewModelIsEmptyVisibleGet = null;
        android.view.View.OnClickListener viewModelEmptyClickGet = null;
        boolean boolean1 = false;
        int listContainerVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmptyTextData = null;
        androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener> viewModelClickData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSortChecked = null;
        mu.note.presentation.magazine.MagazineNoteSortViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<mu.note.adapter.magazine.MagazineNoteSortAdapter> viewModelAdapter = null;
        java.lang.Integer viewModelNoteCountGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelNoteCount = null;
        androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener> viewModelEmptyClick = null;
        java.lang.String headerTextResourcesGetStringViewModelNoteCountGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmptyVisible = null;

        // 0x3fe covers every bit except the toolbar bit 0x1, so a change that touches only the
        // toolbar reads nothing here and is handled only by executeBindingsOn at the end.
        if ((dirtyFlags & 0x3feL) != 0) {


            // Each block tests its own LiveData bit together with 0x100 and the full-refresh bit
            // 0x200. Example: after a noteCount change dirtyFlags is 0x40; 0x40 & 0x302 is 0, so
            // this block is skipped, while 0x40 & 0x340 is 0x40, so the count block runs.
            if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emptyTextData
                        viewModelEmptyTextData = viewModel.emptyTextData;
                    }
                    // Observes the current LiveData under local id 1 and drops the registration
                    // for any earlier instance; a null LiveData just removes the registration.
                    updateLiveDataRegistration(1, viewModelEmptyTextData);


                    if (viewModelEmptyTextData != null) {
                        // read viewModel.emptyTextData.get()
                        viewModelEmptyTextDataGet = viewModelEmptyTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.clickData
                        viewModelClickData = viewModel.clickData;
                    }
                    updateLiveDataRegistration(2, viewModelClickData);


                    if (viewModelClickData != null) {
                        // read viewModel.clickData.get()
                        viewModelClickDataGet = viewModelClickData.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                    }
                    updateLiveDataRegistration(3, viewModelAdapter);


                    if (viewModelAdapter != null) {
                        // read viewModel.adapter.get()
                        viewModelAdapterGet = viewModelAdapter.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sortChecked
                        viewModelSortChecked = viewModel.sortChecked;
                    }
                    updateLiveDataRegistration(4, viewModelSortChecked);


                    if (viewModelSortChecked != null) {
                        // read viewModel.sortChecked.get()
                        viewModelSortCheckedGet = viewModelSortChecked.getValue();
                    }


                    // safeUnbox turns a null Boolean, from a missing view model or an unset value,
                    // into false, so the switch shows as unchecked.
                    boolean1 = ViewDataBinding.safeUnbox(viewModelSortCheckedGet);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emptyClick
                        viewModelEmptyClick = viewModel.emptyClick;
                    }
                    updateLiveDataRegistration(5, viewModelEmptyClick);


                    if (viewModelEmptyClick != null) {
                        // read viewModel.emptyClick.get()
                        viewModelEmptyClickGet = viewModelEmptyClick.getValue();
                    }
            }
            // The header string is rebuilt from countUnit with the boxed count as the format
            // argument; the count is null when the view model or its LiveData is missing.
            if ((dirtyFlags & 0x340L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.noteCount
                        viewModelNoteCount = viewModel.noteCount;
                    }
                    updateLiveDataRegistration(6, viewModelNoteCount);


                    if (viewModelNoteCount != null) {
                        // read viewModel.noteCount.get()
                        viewModelNoteCountGet = viewModelNoteCount.getValue();
                    }


                    // read headerText.resources.getString(R.string.countUnit, viewModel.noteCount.get())
                    headerTextResourcesGetStringViewModelNoteCountGet = headerText.getResources().getString(mu.note.R.string.countUnit, viewModelNoteCountGet);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isEmptyVisible
                        viewModelIsEmptyVisible = viewModel.isEmptyVisible;
                    }
                    updateLiveDataRegistration(7, viewModelIsEmptyVisible);


                    if (viewModelIsEmptyVisible != null) {
                        // read viewModel.isEmptyVisible.get()
                        viewModelIsEmptyVisibleGet = viewModelIsEmptyVisible.getValue();
                    }


                    // The isEmptyVisible value, false when null, becomes the visibility of the
                    // list container, not of the empty text.
                    listContainerVisibility = mu.note.util.VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelIsEmptyVisibleGet));
            }
        }
        // All writes come after all reads, and each uses the same mask as its read block, so a
        // view is touched only when its source was re-read.
        // CompoundButtonBindingAdapter.setChecked skips a view already in that state, which ends
        // the loop through checkedChangedListener.
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sortSwitch, boolean1);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.sortSwitch.setOnClickListener(viewModelClickDataGet);
        }
        // Only the full-refresh bit attaches the inverse listener, so it is set on invalidateAll
        // or setViewModel and not on each value change.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sortSwitch, null, this.checkedChangedListener);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, headerTextResourcesGetStringViewModelNoteCountGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.listContainer.setVisibility(listContainerVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // A null adapter, from a missing view model or an unset LiveData, clears the list's
            // adapter.
            this.noteList.setAdapter(viewModelAdapterGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.emptyText.setOnClickListener(viewModelEmptyClickGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, viewModelEmptyTextDataGet);
        }
        // Runs the toolbar binding's pending work in the same pass, after this binding's views are
        // updated.
        executeBindingsOn(toolbarBinding);
    }
    // Writes the switch state back into viewModel.sortChecked
    public final InverseBindingListener checkedChangedListener = new InverseBindingListener(){

        @Override
        public final void onChange() {
                // Runs when the switch's checked state changes. It reads the new state and stores
                // it in sortChecked with setValue, which LiveData allows only on the main thread;
                // that write flags 0x10 through onFieldChange, and the next pass sets the switch
                // to the value it already has.
                mu.note.databinding.ActivityMagazineNoteSortBindingImpl binding = mu.note.databinding.ActivityMagazineNoteSortBindingImpl.this;
                            boolean callbackArg_0 = binding.sortSwitch.isChecked();

                            // binding.viewModel != null
                            boolean viewModelJavaLangObjectNull = false;
                            // binding.viewModel.sortChecked != null
                            boolean viewModelSortCheckedJavaLangObjectNull = false;
                            // binding.viewModel
                            mu.note.presentation.magazine.MagazineNoteSortViewModel viewModel = binding.mViewModel;
                            // binding.viewModel.sortChecked
                            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSortChecked = null;



                            // If the view model or its sortChecked is null, the toggle is not
                            // stored anywhere.
                            viewModelJavaLangObjectNull = (viewModel) != (null);
                            if (viewModelJavaLangObjectNull) {


                                viewModelSortChecked = viewModel.sortChecked;

                                viewModelSortCheckedJavaLangObjectNull = (viewModelSortChecked) != (null);
                                if (viewModelSortCheckedJavaLangObjectNull) {




                                    viewModelSortChecked.setValue(((boolean) (callbackArg_0)));
                                }
                            }
    }
    };

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // LiveData is observed only with a lifecycle owner; passing the owner to the toolbar keeps
        // both bindings observing under the same lifecycle.
        super.setLifecycleOwner(owner);
        toolbarBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending when any local bit is set or when the toolbar binding still has work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Setting -1L marks every bit, including 0x100, which no LiveData handler sets, so the next
     * pass re-reads every field of the new view model and re-registers all observers.
     * notifyPropertyChanged tells listeners of the viewModel property before the rebind is
     * requested.
     */
    public void setViewModel(MagazineNoteSortViewModel viewModel) {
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
            mDirtyFlags = 0x200L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }
}
