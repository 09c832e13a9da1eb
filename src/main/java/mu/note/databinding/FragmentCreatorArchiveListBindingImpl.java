/*
 * Binds the creator archive list screen to a CreatorArchiveListViewModel. It observes the view
 * model's LiveData fields for notice visibility, retry click, refresh listener, refreshing state
 * and adapter. It pushes their values into the two included layouts, the RecyclerView and the
 * SwipeRefreshLayout. Each observed source owns one bit in dirtyFlags, and its change callback
 * sets that bit. executeBindings then snapshots and clears the flags, and re-reads and re-applies
 * only the values whose bit, the view-model bit 0x100 or the full-rebind bit 0x200 is set. The
 * view model can only be supplied through setViewModel, and a lifecycle owner is needed for the
 * LiveData observers to report changes.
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
import mu.note.presentation.creator.fragment.CreatorArchiveListViewModel;
import mu.note.recyclerview.CreatorArchiveAdapter;
import mu.note.util.VisibilityUtil;

public class FragmentCreatorArchiveListBindingImpl extends FragmentCreatorArchiveListBinding  {

    /**
     * Five binding slots in all: slot 0 is the root FrameLayout hosting the two includes bound
     * into slots 3 and 4, while slots 1 and 2 hold the SwipeRefreshLayout and RecyclerView,
     * matching the casts in the private constructor.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);

    static {
        // Registers each include tag with its slot number and layout resource so mapBindings
        // creates a child binding for it in the right slot; the three arrays must stay the same
        // length and in the same order.
        includes.setIncludes(0, new String[] { "include_empty_note_list", "include_loading_error" }, new int[] { 3, 4 }, new int[] { R.layout.include_empty_note_list, R.layout.include_loading_error });
    }

    // One bit per observed field; 0x200 requests a full rebind.
    public long dirtyFlags = -1;

    /**
     * Maps the inflated view tree into the five-slot array described by includes, with no binding
     * component, and hands it to the private constructor.
     */
    public FragmentCreatorArchiveListBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, includes, null));
    }

    /**
     * Stores the mapped views in the base fields, adopts the two include bindings as children,
     * clears the view tags mapBindings used to locate views, tags the root with this binding, then
     * calls invalidateAll so the first pass applies every value.
     */
    private FragmentCreatorArchiveListBindingImpl(View root, Object[] bindings) {
        super(null, root, (IncludeEmptyNoteListBinding) bindings[3], (IncludeLoadingErrorBinding) bindings[4], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        // Link the included bindings to this binding.
        ViewDataBinding emptyBinding = this.emptyNoteList;
        // Each child is linked only when present in the mapped array; setContainedBinding routes
        // the child's rebind requests through this binding.
        if (emptyBinding != null) {
            setContainedBinding(emptyBinding);
        }
        ViewDataBinding loadingErrorBinding = this.loadingError;
        if (loadingErrorBinding != null) {
            setContainedBinding(loadingErrorBinding);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        // Tagging the root with R.id.dataBinding lets the data binding library find this binding
        // again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a change reported while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener presentationEmptyNoteClickListenerAndroidxLifecycleMutableLiveDataOnClickListener = null;
        int presentationEmptyViewVisibilityAndroidxLifecycleMutableLiveDataInteger = 0;
        int presentationErrorViewVisibilityAndroidxLifecycleMutableLiveDataInteger = 0;
        CreatorArchiveAdapter presentationAdapterAndroidxLifecycleMutableLiveDataCreatorArchiveAdapter = null;
        boolean presentationRefreshingAndroidxLifecycleMutableLiveDataBoolean3 = false;
        Boolean presentationErrorViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean = null;
        Boolean presentationRefreshingAndroidxLifecycleMutableLiveDataBoolean = null;
        Boolean presentationEmptyViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean = null;
        CreatorArchiveListViewModel presentation = mViewModel;
        SwipeRefreshLayout.OnRefreshListener presentationOnRefreshListenerAndroidxLifecycleMutableLiveDataOnRefreshListenerAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = null;
        MutableLiveData<SwipeRefreshLayout.OnRefreshListener> presentationOnRefreshListenerAndroidxLifecycleMutableLiveDataOnRefreshListenerAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener1 = null;
        MutableLiveData<View.OnClickListener> presentationEmptyNoteClickListenerAndroidxLifecycleMutableLiveDataOnClickListener1 = null;
        MutableLiveData<Boolean> presentationErrorViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean1 = null;
        MutableLiveData<Boolean> presentationEmptyViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean1 = null;
        MutableLiveData<Boolean> presentationRefreshingAndroidxLifecycleMutableLiveDataBoolean1 = null;
        MutableLiveData<CreatorArchiveAdapter> presentationAdapterAndroidxLifecycleMutableLiveDataCreatorArchiveAdapter1 = null;

        // 0x3dd is the union of the six per-field masks below, so the whole read phase is skipped
        // when no field bit, 0x100 or 0x200 is set.
        if ((dirtyFlags & 0x3ddL) != 0) {



            // Example: emptyNoticeViewShow posts a value, onFieldChange slot 0 sets 0x1, and 0x1 &
            // 0x301 is non-zero, so only this block and its apply step run; 0x301 also matches a
            // new view model (0x100) or a full rebind (0x200).
            if ((dirtyFlags & 0x301L) != 0) {

                    // With no view model the LiveData stays null, and passing null to
                    // updateLiveDataRegistration drops any observer a previous view model left on
                    // slot 0.
                    if (presentation != null) {
                        presentationErrorViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean1 = presentation.emptyNoticeViewShow;
                    }
                    updateLiveDataRegistration(0, presentationErrorViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean1);


                if (presentationErrorViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean1 != null) {
                    presentationErrorViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean = presentationErrorViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean1.getValue();
                }


                // safeUnbox turns a null LiveData or null value into false, so the include gets
                // whatever visibility VisibilityUtil returns for false.
                presentationErrorViewVisibilityAndroidxLifecycleMutableLiveDataInteger = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(presentationErrorViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean));
            }
            // Same read, register and convert steps for loadingErrorViewShow on slot 2, bit 0x4.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (presentation != null) {
                        presentationEmptyViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean1 = presentation.loadingErrorViewShow;
                    }
                    updateLiveDataRegistration(2, presentationEmptyViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean1);


                if (presentationEmptyViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean1 != null) {
                    presentationEmptyViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean = presentationEmptyViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean1.getValue();
                }


                presentationEmptyViewVisibilityAndroidxLifecycleMutableLiveDataInteger = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(presentationEmptyViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean));
            }
            // Slot 3, bit 0x8: the refresh listener is passed through as read, and a null value is
            // forwarded unchanged to the apply step.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (presentation != null) {
                        presentationOnRefreshListenerAndroidxLifecycleMutableLiveDataOnRefreshListenerAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener1 = presentation.refreshListener;
                    }
                    updateLiveDataRegistration(3, presentationOnRefreshListenerAndroidxLifecycleMutableLiveDataOnRefreshListenerAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener1);


                if (presentationOnRefreshListenerAndroidxLifecycleMutableLiveDataOnRefreshListenerAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener1 != null) {
                    presentationOnRefreshListenerAndroidxLifecycleMutableLiveDataOnRefreshListenerAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = presentationOnRefreshListenerAndroidxLifecycleMutableLiveDataOnRefreshListenerAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener1.getValue();
                }
            }
            // Slot 4, bit 0x10: the adapter, which stays null when there is no view model or no
            // value.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (presentation != null) {
                        presentationAdapterAndroidxLifecycleMutableLiveDataCreatorArchiveAdapter1 = presentation.noteAdapter;
                    }
                    updateLiveDataRegistration(4, presentationAdapterAndroidxLifecycleMutableLiveDataCreatorArchiveAdapter1);


                if (presentationAdapterAndroidxLifecycleMutableLiveDataCreatorArchiveAdapter1 != null) {
                    presentationAdapterAndroidxLifecycleMutableLiveDataCreatorArchiveAdapter = presentationAdapterAndroidxLifecycleMutableLiveDataCreatorArchiveAdapter1.getValue();
                }
            }
            // Slot 6, bit 0x40: the click listener that is later handed to the loading-error
            // include as its retry listener.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (presentation != null) {
                        presentationEmptyNoteClickListenerAndroidxLifecycleMutableLiveDataOnClickListener1 = presentation.emptyNoteClickListener;
                    }
                    updateLiveDataRegistration(6, presentationEmptyNoteClickListenerAndroidxLifecycleMutableLiveDataOnClickListener1);


                if (presentationEmptyNoteClickListenerAndroidxLifecycleMutableLiveDataOnClickListener1 != null) {
                    presentationEmptyNoteClickListenerAndroidxLifecycleMutableLiveDataOnClickListener = presentationEmptyNoteClickListenerAndroidxLifecycleMutableLiveDataOnClickListener1.getValue();
                }
            }
            // Slot 7, bit 0x80: the refreshing flag, unboxed so a missing value means not
            // refreshing.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (presentation != null) {
                        presentationRefreshingAndroidxLifecycleMutableLiveDataBoolean1 = presentation.refreshing;
                    }
                    updateLiveDataRegistration(7, presentationRefreshingAndroidxLifecycleMutableLiveDataBoolean1);


                if (presentationRefreshingAndroidxLifecycleMutableLiveDataBoolean1 != null) {
                    presentationRefreshingAndroidxLifecycleMutableLiveDataBoolean = presentationRefreshingAndroidxLifecycleMutableLiveDataBoolean1.getValue();
                }


                presentationRefreshingAndroidxLifecycleMutableLiveDataBoolean3 = ViewDataBinding.safeUnbox(presentationRefreshingAndroidxLifecycleMutableLiveDataBoolean);
            }
        }
        // Apply phase: each view is written under the same mask that computed its value in the
        // read phase.
        if ((dirtyFlags & 0x301L) != 0) {

            this.emptyNoteList.getRoot().setVisibility(presentationErrorViewVisibilityAndroidxLifecycleMutableLiveDataInteger);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.loadingError.getRoot().setVisibility(presentationEmptyViewVisibilityAndroidxLifecycleMutableLiveDataInteger);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.loadingError.setRetryListener(presentationEmptyNoteClickListenerAndroidxLifecycleMutableLiveDataOnClickListener);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // A null adapter detaches any adapter from the RecyclerView, which is the state while
            // no view model is set.
            this.recyclerView.setAdapter(presentationAdapterAndroidxLifecycleMutableLiveDataCreatorArchiveAdapter);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            DataBindingAttribute.setRefreshListener(this.swipeRefresh, presentationOnRefreshListenerAndroidxLifecycleMutableLiveDataOnRefreshListenerAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            DataBindingAttribute.setSwipeRefreshing(this.swipeRefresh, presentationRefreshingAndroidxLifecycleMutableLiveDataBoolean3);
        }
        // The colors come from fixed resources, so they are resolved and applied only when 0x200
        // is set, that is, after invalidateAll or the all-ones flags from construction or
        // setViewModel, not on each LiveData change.
        if ((dirtyFlags & 0x200L) != 0) {

            DataBindingAttribute.setProgressBackgroundColor(this.swipeRefresh, ViewDataBinding.getColorFromResource(this.swipeRefresh, R.color.surface_normal));
            DataBindingAttribute.setRefreshColors(this.swipeRefresh, ViewDataBinding.getColorFromResource(this.swipeRefresh, R.color.surface_primary));
        }
        // Runs the includes' own pending bindings last, after this pass has set values on them.
        executeBindingsOn(emptyNoteList);
        executeBindingsOn(loadingError);
    }

    /**
     * Reports pending work if this binding or either include still has dirty state; the lock
     * guards only this binding's own flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyNoteList.hasPendingBindings()) {
            return true;
        }
        if (loadingError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replacing the view model sets every flag, including 0x100, so every block re-reads its
     * LiveData from the new model and re-registers its observer slot; notifyPropertyChanged tells
     * this binding's property observers that viewModel changed.
     */
    public void setViewModel(CreatorArchiveListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * No variable can be set by id, since this always returns false, so the view model reaches
     * this binding only through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Overwrites the flags with 0x200 rather than OR-ing it in; every per-field mask contains
     * 0x200, so the next pass still re-reads all fields. The includes are invalidated too, and
     * requestRebind schedules the pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x200L;
        }
        emptyNoteList.invalidateAll();
        loadingError.invalidateAll();
        requestRebind();
    }

    /**
     * Dispatches a change from observer slot localFieldId to the handler for that source. Slots 0,
     * 2, 3, 4, 6 and 7 are the LiveData registrations made in executeBindings, and 1 and 5 are the
     * includes. Returning true makes the framework request a rebind, and unknown slots return
     * false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangePresentationEmptyNoticeViewShow((MutableLiveData) object, fieldId);
        case 1 :
            return onChangeEmptyLayout((IncludeEmptyNoteListBinding) object, fieldId);
        case 2 :
            return onChangePresentationLoadingErrorViewShow((MutableLiveData) object, fieldId);
        case 3 :
            return onChangePresentationRefreshListener((MutableLiveData) object, fieldId);
        case 4 :
            return onChangePresentationNoteAdapter((MutableLiveData) object, fieldId);
        case 5 :
            return onChangeLoadingErrorLayout((IncludeLoadingErrorBinding) object, fieldId);
        case 6 :
            return onChangePresentationEmptyNoteClickListener((MutableLiveData) object, fieldId);
        case 7 :
            return onChangePresentationRefreshing((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0 and ORs its bit under the lock, so bits from several
     * changes before the next pass accumulate.
     */
    private boolean onChangeEmptyLayout(IncludeEmptyNoteListBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeLoadingErrorLayout(IncludeLoadingErrorBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
            return false;
    }
    /**
     * Slot 0 sets 0x1, which selects the emptyNoticeViewShow read and the emptyNoteList visibility
     * update.
     */
    private boolean onChangePresentationEmptyNoticeViewShow(MutableLiveData<Boolean> presentationErrorViewVisibilityAndroidxLifecycleMutableLiveDataInteger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    /**
     * Slot 2 sets 0x4, which selects the loadingErrorViewShow read and the loadingError visibility
     * update.
     */
    private boolean onChangePresentationLoadingErrorViewShow(MutableLiveData<Boolean> presentationEmptyViewVisibilityAndroidxLifecycleMutableLiveDataInteger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangePresentationEmptyNoteClickListener(MutableLiveData<View.OnClickListener> presentationEmptyNoteClickListenerAndroidxLifecycleMutableLiveDataOnClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangePresentationRefreshListener(MutableLiveData<SwipeRefreshLayout.OnRefreshListener> presentationOnRefreshListenerAndroidxLifecycleMutableLiveDataOnRefreshListenerAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangePresentationNoteAdapter(MutableLiveData<CreatorArchiveAdapter> presentationAdapterAndroidxLifecycleMutableLiveDataCreatorArchiveAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
            return false;
    }
    /**
     * Slot 7 sets 0x80, which selects the refreshing read and the setSwipeRefreshing call.
     */
    private boolean onChangePresentationRefreshing(MutableLiveData<Boolean> presentationRefreshingAndroidxLifecycleMutableLiveDataBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
            return false;
    }

    /**
     * Passes the owner on to both includes so their LiveData observers follow the same lifecycle;
     * without an owner, LiveData values are not observed and changes never set dirty bits.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        emptyNoteList.setLifecycleOwner(owner);
        loadingError.setLifecycleOwner(owner);
    }
}
