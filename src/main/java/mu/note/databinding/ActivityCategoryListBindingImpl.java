/*
 * Binds the category list screen to a CategoryListViewModel: the adapter LiveData goes to the
 * RecyclerView, and a Boolean LiveData shows or hides the included empty-list layout. The toolbar
 * and empty-list layouts are child bindings that receive invalidation, pending checks, lifecycle
 * owner and binding passes. onFieldChange turns LiveData changes into bits in mDirtyFlags, and
 * executeBindings takes and clears them and updates only the guarded views. Bits: 0x1 adapter, 0x2
 * toolbar, 0x4 empty-list visibility, 0x8 empty list, 0x10 set only by setViewModel's -1, and 0x20
 * full invalidation.
 */
package mu.note.databinding;

import mu.note.BR;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.R;
import mu.note.adapter.category.CategoryAdapter;
import mu.note.presentation.category.CategoryListViewModel;
import mu.note.util.VisibilityUtil;

public class ActivityCategoryListBindingImpl extends ActivityCategoryListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Four slots: 0 is the root RelativeLayout, 1 the RecyclerView, and 2 and 3 the toolbar
        // and empty-list bindings included inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0, new String[] {"include_toolbar", "include_empty_note_list"}, new int[] {2, 3},
            new int[] { R.layout.include_toolbar, R.layout.include_empty_note_list});
    }

    public ActivityCategoryListBindingImpl(View root) {
        // mapBindings fills the four slots in one walk. The constructor passes slot 3 before slot
        // 2 because the superclass takes the empty-list binding first.
        this(root, ViewDataBinding.mapBindings(null, root, 4, sIncludes, null));
    }
    private ActivityCategoryListBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (IncludeEmptyNoteListBinding) bindings[3]
            , (IncludeToolbarBinding) bindings[2]
            , (RecyclerView) bindings[1]
            );
        // The included bindings are registered as contained, so they are driven by this binding's
        // passes. The null checks skip any include slot left empty.
        ViewDataBinding emptyNoteListBinding = this.includeEmptyNoteList;
        if (emptyNoteListBinding != null) {
            setContainedBinding(emptyNoteListBinding);
        }
        ViewDataBinding toolbarBinding = this.includeToolbar;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The all-ones initial flags become 0x20, which is in both value masks (0x31 and 0x34), so
        // the first pass sets the adapter and the empty-list visibility.
        invalidateAll();
    }

    /**
     * -1 also sets 0x10, so both LiveData fields are re-read from the new model and their
     * observers are moved onto them.
     */
    public void setViewModel(CategoryListViewModel viewModel) {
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
                mDirtyFlags = 0x20L;
        }
        this.includeToolbar.invalidateAll();
        this.includeEmptyNoteList.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (this.includeEmptyNoteList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 0 and 2 are the LiveData slots registered in executeBindings, and 1 and 3 are the child
     * bindings. The child bits 0x2 and 0x8 appear in no mask, so a child change only marks this
     * binding pending.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAdapter((MutableLiveData<CategoryAdapter>) object, fieldId);
            case 1 :
                return onChangeIncludeToolbar((IncludeToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelEmptyListVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeIncludeEmptyNoteList((IncludeEmptyNoteListBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 is BR._all: the whole object changed
    private boolean onChangeViewModelAdapter(MutableLiveData<CategoryAdapter> ViewModelAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(IncludeToolbarBinding IncludeToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyListVisibility(MutableLiveData<Boolean> ViewModelEmptyListVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeEmptyNoteList(IncludeEmptyNoteListBinding IncludeEmptyNoteList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
        this.includeEmptyNoteList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps a change made during the
        // pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelEmptyListVisibilityGet = null;
        MutableLiveData<CategoryAdapter> viewModelAdapter = null;
        MutableLiveData<Boolean> viewModelEmptyListVisibility = null;
        int viewModelEmptyListVisibilityViewVISIBLEViewGONE = 0;
        CategoryAdapter viewModelAdapterGet = null;
        CategoryListViewModel viewModel = mViewModel;

        // 0x35 = 0x20|0x10|0x4|0x1, the union of the adapter mask 0x31 and the visibility mask
        // 0x34.
        if ((dirtyFlags & 0x35L) != 0) {



                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.adapter
                            viewModelAdapter = viewModel.adapter;
                        }
                        // Moves observer slot 0 onto the adapter LiveData that the current model
                        // holds, or onto null without a model.
                        updateLiveDataRegistration(0, viewModelAdapter);


                        if (viewModelAdapter != null) {
                            // read viewModel.adapter.getValue()
                            viewModelAdapterGet = viewModelAdapter.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.emptyListVisibility
                            viewModelEmptyListVisibility = viewModel.emptyListVisibility;
                        }
                        updateLiveDataRegistration(2, viewModelEmptyListVisibility);


                        if (viewModelEmptyListVisibility != null) {
                            // read viewModel.emptyListVisibility.getValue()
                            viewModelEmptyListVisibilityGet = viewModelEmptyListVisibility.getValue();
                        }


                        // A null Boolean becomes false before VisibilityUtil.visibleOrGone chooses
                        // the visibility int.
                        viewModelEmptyListVisibilityViewVISIBLEViewGONE = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(viewModelEmptyListVisibilityGet));
                }
        }
        // Worked case: if only emptyListVisibility changed, the flags are 0x4. Since 0x4 & 0x31 is
        // 0, the adapter is left in place and only the empty-list root is updated.
        if ((dirtyFlags & 0x34L) != 0) {

            this.includeEmptyNoteList.getRoot().setVisibility(viewModelEmptyListVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // With no model, or an unset LiveData, the RecyclerView receives a null adapter.
            this.recyclerView.setAdapter(viewModelAdapterGet);
        }
        // The children bind last, the toolbar before the empty list.
        executeBindingsOn(this.includeToolbar);
        executeBindingsOn(this.includeEmptyNoteList);
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
