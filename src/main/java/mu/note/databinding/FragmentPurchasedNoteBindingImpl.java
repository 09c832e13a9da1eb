/*
 * Binds a PurchasedNoteViewModel's LiveData values onto a layout made of a SwipeRefreshLayout, a
 * RecyclerView and two included layouts for the empty-list and loading-error states. Each LiveData
 * the view model exposes is registered under a local field id. A change to one lands in
 * onFieldChange, which sets one bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits under the lock, re-reads only the values whose bits are set, and
 * writes them to the views. It ends by running the pending work of both included bindings, so the
 * whole layout settles in one pass.
 */
package mu.note.databinding;

import mu.note.BR;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mu.note.DataBindingAttribute;
import mu.note.R;
import mu.note.adapter.noteList.NoteListAdapter;
import mu.note.presentation.purchased.fragment.PurchasedNoteViewModel;
import mu.note.util.VisibilityUtil;

@SuppressWarnings("unchecked")
public class FragmentPurchasedNoteBindingImpl extends FragmentPurchasedNoteBinding {

    /**
     * Describes the two included layouts under root index 0: their layout names, the slots 3 and 4
     * they fill in the five-slot array mapBindings builds, and their layout resources.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    /**
     * Pending-change bits: 0x1 error, 0x2 empty-list include, 0x4 empty, 0x8 note list adapter,
     * 0x10 refresh listener, 0x20 loading-error include, 0x40 reload click, 0x80 refreshing, 0x100
     * a bit set only through setViewModel's all-ones value, and 0x200 a full invalidate.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0,
                new String[]{"include_empty_note_list", "include_loading_error"},
                new int[]{3, 4},
                new int[]{R.layout.include_empty_note_list, R.layout.include_loading_error});
    }

    public FragmentPurchasedNoteBindingImpl(View root) {
        // mapBindings walks the root and returns five slots: 0 the root FrameLayout, 1 the refresh
        // layout, 2 the list, and 3 and 4 the two included bindings, matching the casts in the
        // private constructor.
        this(root, ViewDataBinding.mapBindings(null, root, 5, sIncludes, null));
    }

    private FragmentPurchasedNoteBindingImpl(View root, Object[] bindings) {
        super(null, root, (IncludeEmptyNoteListBinding) bindings[3], (IncludeLoadingErrorBinding) bindings[4],
                (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        // link the included bindings to this one
        if (emptyListLayout != null) {
            // After this call, rebind requests from the included binding are forwarded to this
            // binding, which also runs their bindings at the end of executeBindings.
            setContainedBinding(emptyListLayout);
        }
        if (loadingErrorLayout != null) {
            setContainedBinding(loadingErrorLayout);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        // Clears the tags on the bound views, while the root gets this binding stored under
        // R.id.dataBinding so it can be looked up from the view.
        noteList.setTag(null);
        refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starts with a full invalidate so the first executeBindings applies every value,
        // including the refresh colors that only bit 0x200 triggers.
        invalidateAll();
    }

    /**
     * Replacing the view model marks every bit dirty, so the next pass re-reads each LiveData from
     * the new model and moves each observer registration to it. With null, every value becomes
     * null or false.
     */
    public void setViewModel(PurchasedNoteViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id and reports false, so setViewModel is the only way to supply the
        // view model.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough here: every mask in executeBindings contains 0x200, so every value
            // is re-read and the colors are set again.
            mDirtyFlags = 0x200L;
        }
        // The included bindings are invalidated too, so their own values are re-applied when
        // executeBindingsOn runs them.
        emptyListLayout.invalidateAll();
        loadingErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Work is pending if this binding holds any dirty bit or either included binding still has
        // work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyListLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // fieldId 0 stands for a change of all properties
        switch (localFieldId) {
            // Ids 0, 2, 3, 4, 6 and 7 match the updateLiveDataRegistration calls in
            // executeBindings, and ids 1 and 5 stand for the two included bindings.
            case 0: {
                return onChangeViewModelError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeEmptyListLayout((mu.note.databinding.IncludeEmptyNoteListBinding) object, fieldId);
            }
            case 2: {
                return onChangeViewModelEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelNoteList((androidx.lifecycle.MutableLiveData<mu.note.adapter.noteList.NoteListAdapter>) object, fieldId);
            }
            case 4: {
                return onChangeViewModelRefreshListener((androidx.lifecycle.MutableLiveData<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener>) object, fieldId);
            }
            case 5: {
                return onChangeLoadingErrorLayout((mu.note.databinding.IncludeLoadingErrorBinding) object, fieldId);
            }
            case 6: {
                return onChangeViewModelClickReload((androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener>) object, fieldId);
            }
            case 7: {
                return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
        }
        // An unknown id reports no change, so no rebind is requested.
        return false;
    }

    /**
     * Each handler sets only its own bit and returns true, which requests a rebind, when fieldId
     * is 0. Any other fieldId leaves the bits alone and returns false.
     */
    private boolean onChangeViewModelError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is in no mask of executeBindings, so a change here alone updates none of this
     * layout's own views. The included layout's views are refreshed by executeBindingsOn.
     */
    private boolean onChangeEmptyListLayout(IncludeEmptyNoteListBinding EmptyListLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNoteList(androidx.lifecycle.MutableLiveData<mu.note.adapter.noteList.NoteListAdapter> ViewModelNoteList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRefreshListener(androidx.lifecycle.MutableLiveData<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener> ViewModelRefreshListener, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingErrorLayout(IncludeLoadingErrorBinding LoadingErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelClickReload(androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener> ViewModelClickReload, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both included bindings so their LiveData expressions are observed
        // under the same lifecycle. Data binding does not observe LiveData without an owner.
        super.setLifecycleOwner(lifecycleOwner);
        emptyListLayout.setLifecycleOwner(lifecycleOwner);
        loadingErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelError = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEmpty = null;
        int viewModelErrorViewVISIBLEViewGONE = 0;
        int viewModelEmptyViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<mu.note.adapter.noteList.NoteListAdapter> viewModelNoteList = null;
        mu.note.adapter.noteList.NoteListAdapter viewModelNoteListValue = null;
        androidx.lifecycle.MutableLiveData<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener> viewModelRefreshListener = null;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListenerValue = null;
        androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener> viewModelClickReload = null;
        android.view.View.OnClickListener viewModelClickReloadValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefreshing = null;
        PurchasedNoteViewModel viewModel = mViewModel;
        boolean viewModelRefreshingValue = false;

        // 0x3dd is the union of every value mask. The include bits 0x2 and 0x20 are absent, so a
        // change to only those skips every read.
        if ((dirtyFlags & 0x3ddL) != 0) {


            // Each block runs when its own LiveData bit, 0x100 or 0x200 is set. For example, a
            // refreshing change leaves dirtyFlags 0x80, which matches only 0x380, so only
            // setRefreshing runs.
            if ((dirtyFlags & 0x301L) != 0) {

                    // read viewModel == null ? null : viewModel.error
                    viewModelError = ((viewModel != null) ? viewModel.error : null);
                    // Moves the observer for local field 0 to the current LiveData. Passing null
                    // drops the old observer, which is how a null view model stops updates.
                    updateLiveDataRegistration(0, viewModelError);

                    // convert viewModel.error.value to Visible or Gone
                    viewModelErrorViewVISIBLEViewGONE = VisibilityUtil.visibleOrGone(
                            ViewDataBinding.safeUnbox(viewModelError != null ? (java.lang.Boolean) viewModelError.getValue() : null));

            }
            if ((dirtyFlags & 0x304L) != 0) {

                    // read viewModel == null ? null : viewModel.empty
                    viewModelEmpty = ((viewModel != null) ? viewModel.empty : null);
                    updateLiveDataRegistration(2, viewModelEmpty);

                    // convert viewModel.empty.value to Visible or Gone
                    viewModelEmptyViewVISIBLEViewGONE = VisibilityUtil.visibleOrGone(
                            ViewDataBinding.safeUnbox(viewModelEmpty != null ? (java.lang.Boolean) viewModelEmpty.getValue() : null));

            }
            // Without a view model or value the adapter stays null, and setAdapter then receives
            // null.
            if ((dirtyFlags & 0x308L) != 0) {

                    // read viewModel == null ? null : viewModel.noteListAdapter
                    viewModelNoteList = ((viewModel != null) ? viewModel.noteListAdapter : null);
                    updateLiveDataRegistration(3, viewModelNoteList);


                    // read viewModel.noteListAdapter.value
                    viewModelNoteListValue = viewModelNoteList != null ? ((NoteListAdapter) viewModelNoteList.getValue())
                            : null;
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    // read viewModel == null ? null : viewModel.refreshListener
                    viewModelRefreshListener = ((viewModel != null) ? viewModel.refreshListener : null);
                    updateLiveDataRegistration(4, viewModelRefreshListener);


                    // read viewModel.refreshListener.value
                    if (viewModelRefreshListener != null) {
                        // A null LiveData leaves the listener null, and that null is handed to
                        // setRefreshListener.
                        viewModelRefreshListenerValue = (SwipeRefreshLayout.OnRefreshListener) viewModelRefreshListener.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    // read viewModel == null ? null : viewModel.clickReload
                    viewModelClickReload = ((viewModel != null) ? viewModel.clickReload : null);
                    updateLiveDataRegistration(6, viewModelClickReload);


                    // read viewModel.clickReload.value
                    if (viewModelClickReload != null) {
                        viewModelClickReloadValue = (View.OnClickListener) viewModelClickReload.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    // read viewModel == null ? null : viewModel.refreshing
                    viewModelRefreshing = ((viewModel != null) ? viewModel.refreshing : null);
                    updateLiveDataRegistration(7, viewModelRefreshing);

                    // convert viewModel.refreshing.value to boolean
                    viewModelRefreshingValue = ViewDataBinding.safeUnbox(
                            viewModelRefreshing != null ? (java.lang.Boolean) viewModelRefreshing.getValue() : null);
            }
        }
        // Writes run in a second pass, each guarded by the same mask as its read, so views whose
        // inputs did not change are left untouched.
        if ((dirtyFlags & 0x304L) != 0) {

            this.emptyListLayout.getRoot().setVisibility(viewModelEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.loadingErrorLayout.getRoot().setVisibility(viewModelErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // The retry handler is handed to the loading-error include, whose pending work is run
            // at the end of this method.
            this.loadingErrorLayout.setRetryListener(viewModelClickReloadValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            noteList.setAdapter(viewModelNoteListValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            refreshLayout.setRefreshing(viewModelRefreshingValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            DataBindingAttribute.setRefreshListener(this.refreshLayout, viewModelRefreshListenerValue);
        }
        // The progress colors depend on no view-model value, so only a full invalidate or a new
        // view model applies them.
        if ((dirtyFlags & 0x200L) != 0) {

            DataBindingAttribute.setProgressBackgroundColor(this.refreshLayout,
                ViewDataBinding.getColorFromResource(this.refreshLayout, R.color.surface_normal));
            DataBindingAttribute.setRefreshColors(this.refreshLayout,
                ViewDataBinding.getColorFromResource(this.refreshLayout, R.color.surface_primary));
        }
        // Runs the pending work of the two included layouts after this binding has handed them
        // their values, so both settle in this same pass.
        executeBindingsOn(emptyListLayout);
        executeBindingsOn(loadingErrorLayout);
    }

}
