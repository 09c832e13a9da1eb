/*
 * Pushes a ReactionSettingContentViewModel's navigation title id and adapter LiveData onto the
 * title TextView and the RecyclerView. setViewModel, or a LiveData change reaching onFieldChange,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then swaps the bits out under
 * the lock, re-reads only the affected LiveData and writes the result to the matching view. The
 * bits are 0x1 for the title id, 0x2 for the adapter, 0x4 reached only through setViewModel's
 * all-ones value, and 0x8 for a full invalidate.
 */
package mu.note.databinding;

import mu.note.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import mu.note.R;
import mu.note.adapter.reaction.ReactionSettingAdapter;
import mu.note.presentation.reaction.fragment.ReactionSettingContentViewModel;

@SuppressWarnings("unchecked")
public class FragmentReactionSettingBindingImpl extends FragmentReactionSettingBinding {

    public FragmentReactionSettingBindingImpl(View root) {
        // Four slots: 0 to 2 hold the coordinator layout, title and list, and slot 3 is the
        // appbar, located through sViewsWithIds and kept in no field.
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private FragmentReactionSettingBindingImpl(View root, Object[] bindings) {
        this(null, root, (CoordinatorLayout) bindings[0], (TextView) bindings[1], (RecyclerView) bindings[2]);
        // The field has no initializer, so it is 0 until this line. invalidateAll below then
        // replaces the all-ones value with 0x8.
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        ((RecyclerView) bindings[2]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Maps views that have an id but no binding expression to their slot in the array mapBindings
     * fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbar, 3);
    }

    public long mDirtyFlags;

    /**
     * Takes the views directly and sets no dirty bits. Only the private constructor tags the root
     * and invalidates.
     */
    public FragmentReactionSettingBindingImpl(final Object bindingComponent, final View root, final CoordinatorLayout coordinatorLayout, final TextView titleText, final RecyclerView recyclerView) {
        super(bindingComponent, root, coordinatorLayout, titleText, recyclerView);
    }

    public void setViewModel(ReactionSettingContentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so the view model reaches this binding only through
        // setViewModel.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both masks 0xd and 0xe, so the next pass re-reads and rewrites both the
            // title and the adapter.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the navigation title LiveData and id 1 the adapter LiveData, as
                // registered in executeBindings.
                return onChangeViewModelNavigationTitleId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAdapter((androidx.lifecycle.MutableLiveData<mu.note.adapter.reaction.ReactionSettingAdapter>) object, fieldId);
        }
        return false;
    }

    // fieldId 0 stands for a change of all properties
    private boolean onChangeViewModelNavigationTitleId(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelNavigationTitleId, int fieldId) {
        // Sets only bit 0x1 and returns true so a rebind is requested. Any other fieldId changes
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAdapter(androidx.lifecycle.MutableLiveData<mu.note.adapter.reaction.ReactionSettingAdapter> ViewModelAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNavigationTitleIdContextGetStringViewModelNavigationTitleIdValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelNavigationTitleId = null;
        androidx.lifecycle.MutableLiveData<mu.note.adapter.reaction.ReactionSettingAdapter> viewModelAdapter = null;
        mu.note.adapter.reaction.ReactionSettingAdapter viewModelAdapterValue = null;
        java.lang.Integer viewModelNavigationTitleIdValue = null;
        ReactionSettingContentViewModel viewModel = mViewModel;

        // 0xf covers both value bits, the view-model bit and the invalidate bit.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8, 0x4 and 0x1, so this block runs for a title change, a new view model or
            // a full invalidate.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel == null ? null : viewModel.navigationTitleId
                    viewModelNavigationTitleId = ((viewModel != null) ? viewModel.navigationTitleId : null);
                    updateLiveDataRegistration(0, viewModelNavigationTitleId);


                    // read viewModel.navigationTitleId.value
                    if (viewModelNavigationTitleId != null) {
                        viewModelNavigationTitleIdValue = (java.lang.Integer) viewModelNavigationTitleId.getValue();
                    }

                    // read root context.getString(viewModel.navigationTitleId.value)
                    if (viewModelNavigationTitleIdValue != null) viewModelNavigationTitleIdContextGetStringViewModelNavigationTitleIdValue = this.getRoot().getContext().getString(ViewDataBinding.safeUnbox(viewModelNavigationTitleIdValue));
            }
            // 0xe is 0x8, 0x4 and 0x2, so a title change alone never touches the adapter.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel == null ? null : viewModel.adapter
                    viewModelAdapter = ((viewModel != null) ? viewModel.adapter : null);
                    updateLiveDataRegistration(1, viewModelAdapter);


                    // read viewModel.adapter.value
                    if (viewModelAdapter != null) {
                        viewModelAdapterValue = (ReactionSettingAdapter) viewModelAdapter.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelNavigationTitleIdContextGetStringViewModelNavigationTitleIdValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null LiveData or value sets a null adapter on the list.
            this.recyclerView.setAdapter(viewModelAdapterValue);
        }
    }

}
