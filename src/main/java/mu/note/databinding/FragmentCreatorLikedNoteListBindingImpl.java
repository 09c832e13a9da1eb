/*
 * Binds the creator liked-note list screen to a CreatorLikedNoteListViewModel. It observes the
 * model's LiveData for the adapter, the two notice flags, the refresh listener, the retry click
 * listener and the refreshing state. It writes their values into the RecyclerView, the
 * SwipeRefreshLayout and the two included layouts. Change callbacks set one dirty bit per source.
 * executeBindings snapshots and clears the flags, then re-reads and re-applies only the sources
 * whose bit, 0x100 or 0x200 is set. This class has no setViewModel of its own: the base version
 * calls invalidateAll, and the resulting 0x200 makes the next pass re-read everything.
 */
package mu.note.databinding;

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
import mu.note.presentation.creator.fragment.CreatorLikedNoteListViewModel;
import mu.note.util.VisibilityUtil;

public class FragmentCreatorLikedNoteListBindingImpl extends FragmentCreatorLikedNoteListBinding  {

    /**
     * Five binding slots in all: slot 0 is the root FrameLayout hosting the includes in slots 3
     * and 4, while slots 1 and 2 are the SwipeRefreshLayout and RecyclerView cast in the private
     * constructor.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);

    static {
        // Tags, slot numbers and layout resources must line up index by index so mapBindings binds
        // each include into the right slot.
        includes.setIncludes(0, new String[] { "include_empty_creator_liked_note_list", "include_loading_error" }, new int[] { 3, 4 }, new int[] { R.layout.include_empty_creator_liked_note_list, R.layout.include_loading_error });
    }

    // One bit per observed field; 0x200 requests a full rebind.
    public long dirtyFlags = -1;

    /**
     * Maps the inflated tree into five slots with no binding component and passes the array to the
     * private constructor.
     */
    public FragmentCreatorLikedNoteListBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, includes, null));
    }

    /**
     * Stores views and includes in the base fields, adopts the includes as children, clears the
     * lookup tags, tags the root with this binding and schedules the first full pass through
     * invalidateAll.
     */
    private FragmentCreatorLikedNoteListBindingImpl(View root, Object[] bindings) {
        super(null, root, (IncludeEmptyCreatorLikedNoteListBinding) bindings[3], (IncludeLoadingErrorBinding) bindings[4], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        // Link the included bindings to this binding.
        ViewDataBinding emptyBinding = this.emptyLayout;
        // Each child is linked only when the include was mapped; setContainedBinding makes the
        // child's rebind requests go through this binding.
        if (emptyBinding != null) {
            setContainedBinding(emptyBinding);
        }
        ViewDataBinding loadingErrorBinding = this.loadingErrorLayout;
        if (loadingErrorBinding != null) {
            setContainedBinding(loadingErrorBinding);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // The R.id.dataBinding tag lets the data binding library retrieve this binding from its
        // root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are snapshotted and zeroed under the lock, so changes reported during this
        // pass set new bits and trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NoteListAdapter presentationAdapterAndroidxLifecycleMutableLiveDataNoteListAdapter = null;
        Boolean presentationErrorViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean = null;
        Boolean presentationEmptyViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean = null;
        MutableLiveData<NoteListAdapter> presentationAdapterAndroidxLifecycleMutableLiveDataNoteListAdapter1 = null;
        View.OnClickListener presentationEmptyNoteClickListenerAndroidxLifecycleMutableLiveDataOnClickListener = null;
        SwipeRefreshLayout.OnRefreshListener presentationOnRefreshListenerAndroidxLifecycleMutableLiveDataOnRefreshListenerAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = null;
        MutableLiveData<SwipeRefreshLayout.OnRefreshListener> presentationOnRefreshListenerAndroidxLifecycleMutableLiveDataOnRefreshListenerAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener1 = null;
        int presentationEmptyViewVisibilityAndroidxLifecycleMutableLiveDataInteger = 0;
        CreatorLikedNoteListViewModel presentation = viewModel;
        Boolean presentationRefreshingAndroidxLifecycleMutableLiveDataBoolean = null;
        MutableLiveData<Boolean> presentationErrorViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean1 = null;
        int presentationErrorViewVisibilityAndroidxLifecycleMutableLiveDataInteger = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxPresentationRefreshingAndroidxLifecycleMutableLiveDataBoolean = false;
        MutableLiveData<Boolean> presentationRefreshingAndroidxLifecycleMutableLiveDataBoolean1 = null;
        MutableLiveData<Boolean> presentationEmptyViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean1 = null;
        MutableLiveData<View.OnClickListener> presentationEmptyNoteClickListenerAndroidxLifecycleMutableLiveDataOnClickListener1 = null;

        // 0x3db is the union of the six field masks below. Example: only the emptyLayout include
        // bit 0x4 is set; 0x4 & 0x3db is zero, so nothing is read, and only the executeBindingsOn
        // calls at the end do work.
        if ((dirtyFlags & 0x3db) != 0) {



            // Slot 0, bit 0x1: the note adapter. Without a view model the LiveData stays null, and
            // registering null clears any observer left from an earlier model.
            if ((dirtyFlags & 0x301) != 0) {

                    if (presentation != null) {
                        presentationAdapterAndroidxLifecycleMutableLiveDataNoteListAdapter1 = presentation.noteAdapter;
                    }
                    updateLiveDataRegistration(0, presentationAdapterAndroidxLifecycleMutableLiveDataNoteListAdapter1);


                if (presentationAdapterAndroidxLifecycleMutableLiveDataNoteListAdapter1 != null) {
                    presentationAdapterAndroidxLifecycleMutableLiveDataNoteListAdapter = presentationAdapterAndroidxLifecycleMutableLiveDataNoteListAdapter1.getValue();
                }
            }
            // Slot 1, bit 0x2: emptyNoticeViewShow; a null LiveData or value unboxes to false
            // before VisibilityUtil converts it to a visibility int.
            if ((dirtyFlags & 0x302) != 0) {

                    if (presentation != null) {
                        presentationErrorViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean1 = presentation.emptyNoticeViewShow;
                    }
                    updateLiveDataRegistration(1, presentationErrorViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean1);


                if (presentationErrorViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean1 != null) {
                    presentationErrorViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean = presentationErrorViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean1.getValue();
                }


                presentationErrorViewVisibilityAndroidxLifecycleMutableLiveDataInteger = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(presentationErrorViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean));
            }
            // Slot 3, bit 0x8: loadingErrorViewShow, converted the same way.
            if ((dirtyFlags & 0x308) != 0) {

                    if (presentation != null) {
                        presentationEmptyViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean1 = presentation.loadingErrorViewShow;
                    }
                    updateLiveDataRegistration(3, presentationEmptyViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean1);


                if (presentationEmptyViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean1 != null) {
                    presentationEmptyViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean = presentationEmptyViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean1.getValue();
                }


                presentationEmptyViewVisibilityAndroidxLifecycleMutableLiveDataInteger = VisibilityUtil.visibleOrGone(ViewDataBinding.safeUnbox(presentationEmptyViewVisibilityAndroidxLifecycleMutableLiveDataInteger1AndroidxLifecycleMutableLiveDataBoolean));
            }
            // Slot 4, bit 0x10: the refresh listener, passed on as read, null included.
            if ((dirtyFlags & 0x310) != 0) {

                    if (presentation != null) {
                        presentationOnRefreshListenerAndroidxLifecycleMutableLiveDataOnRefreshListenerAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener1 = presentation.refreshListener;
                    }
                    updateLiveDataRegistration(4, presentationOnRefreshListenerAndroidxLifecycleMutableLiveDataOnRefreshListenerAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener1);


                if (presentationOnRefreshListenerAndroidxLifecycleMutableLiveDataOnRefreshListenerAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener1 != null) {
                    presentationOnRefreshListenerAndroidxLifecycleMutableLiveDataOnRefreshListenerAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = presentationOnRefreshListenerAndroidxLifecycleMutableLiveDataOnRefreshListenerAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener1.getValue();
                }
            }
            // Slot 6, bit 0x40: the click listener given to the loading-error include as its retry
            // listener.
            if ((dirtyFlags & 0x340) != 0) {

                    if (presentation != null) {
                        presentationEmptyNoteClickListenerAndroidxLifecycleMutableLiveDataOnClickListener1 = presentation.emptyNoteClickListener;
                    }
                    updateLiveDataRegistration(6, presentationEmptyNoteClickListenerAndroidxLifecycleMutableLiveDataOnClickListener1);


                if (presentationEmptyNoteClickListenerAndroidxLifecycleMutableLiveDataOnClickListener1 != null) {
                    presentationEmptyNoteClickListenerAndroidxLifecycleMutableLiveDataOnClickListener = presentationEmptyNoteClickListenerAndroidxLifecycleMutableLiveDataOnClickListener1.getValue();
                }
            }
            // Slot 7, bit 0x80. Example: refreshing posts true, so onFieldChange sets 0x80; 0x80 &
            // 0x380 is non-zero, so setSwipeRefreshing receives true, while 0x301, 0x302, 0x308,
            // 0x310 and 0x340 all give zero and those steps are skipped.
            if ((dirtyFlags & 0x380) != 0) {

                    if (presentation != null) {
                        presentationRefreshingAndroidxLifecycleMutableLiveDataBoolean1 = presentation.refreshing;
                    }
                    updateLiveDataRegistration(7, presentationRefreshingAndroidxLifecycleMutableLiveDataBoolean1);


                if (presentationRefreshingAndroidxLifecycleMutableLiveDataBoolean1 != null) {
                    presentationRefreshingAndroidxLifecycleMutableLiveDataBoolean = presentationRefreshingAndroidxLifecycleMutableLiveDataBoolean1.getValue();
                }


                // safeUnbox maps a missing value to false, so the layout shows as not refreshing.
                androidxDatabindingViewDataBindingSafeUnboxPresentationRefreshingAndroidxLifecycleMutableLiveDataBoolean = ViewDataBinding.safeUnbox(presentationRefreshingAndroidxLifecycleMutableLiveDataBoolean);
            }
        }
        // Each view is written only under the same mask that computed its value in the read phase.
        if ((dirtyFlags & 0x308) != 0) {

            this.emptyLayout.getRoot().setVisibility(presentationEmptyViewVisibilityAndroidxLifecycleMutableLiveDataInteger);
        }
        if ((dirtyFlags & 0x302) != 0) {

            this.loadingErrorLayout.getRoot().setVisibility(presentationErrorViewVisibilityAndroidxLifecycleMutableLiveDataInteger);
        }
        if ((dirtyFlags & 0x340) != 0) {

            this.loadingErrorLayout.setRetryListener(presentationEmptyNoteClickListenerAndroidxLifecycleMutableLiveDataOnClickListener);
        }
        // A null adapter detaches the RecyclerView's current adapter, as happens while no view
        // model is set.
        if ((dirtyFlags & 0x301) != 0) {

            this.recyclerView.setAdapter(presentationAdapterAndroidxLifecycleMutableLiveDataNoteListAdapter);
        }
        if ((dirtyFlags & 0x310) != 0) {

            DataBindingAttribute.setRefreshListener(this.swipeRefreshLayout, presentationOnRefreshListenerAndroidxLifecycleMutableLiveDataOnRefreshListenerAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener);
        }
        if ((dirtyFlags & 0x380) != 0) {

            DataBindingAttribute.setSwipeRefreshing(this.swipeRefreshLayout, androidxDatabindingViewDataBindingSafeUnboxPresentationRefreshingAndroidxLifecycleMutableLiveDataBoolean);
        }
        // The color resources are fixed, so they are applied only on a full rebind flagged by
        // 0x200, not on ordinary LiveData changes.
        if ((dirtyFlags & 0x200) != 0) {

            DataBindingAttribute.setProgressBackgroundColor(this.swipeRefreshLayout, ViewDataBinding.getColorFromResource(this.swipeRefreshLayout, R.color.surface_normal));
            DataBindingAttribute.setRefreshColors(this.swipeRefreshLayout, ViewDataBinding.getColorFromResource(this.swipeRefreshLayout, R.color.surface_primary));
        }
        // The includes run their own pending bindings after this pass has set values on them.
        executeBindingsOn(emptyLayout);
        executeBindingsOn(loadingErrorLayout);
    }

    /**
     * True if this binding's flags are non-zero or either include has pending work; the lock
     * covers only this binding's flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Always returns false, so no variable is accepted by id; the view model must come through
     * setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Replaces the flags with 0x200 rather than OR-ing it in; every field mask contains 0x200, so
     * the next pass re-reads all six sources. Both includes are invalidated as well before
     * requestRebind schedules the pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x200;
        }
        emptyLayout.invalidateAll();
        loadingErrorLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a change from observer slot localFieldId to its handler. Slots 0, 1, 3, 4, 6 and 7
     * match the updateLiveDataRegistration ids in executeBindings, and 2 and 5 are the includes. A
     * true result makes the framework request a rebind; unknown slots return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangePresentationNoteAdapter((MutableLiveData) object, fieldId);
        case 1 :
            return onChangePresentationEmptyNoticeViewShow((MutableLiveData) object, fieldId);
        case 2 :
            return onChangeEmptyLayout((IncludeEmptyCreatorLikedNoteListBinding) object, fieldId);
        case 3 :
            return onChangePresentationLoadingErrorViewShow((MutableLiveData) object, fieldId);
        case 4 :
            return onChangePresentationRefreshListener((MutableLiveData) object, fieldId);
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
     * Each handler reacts only to fieldId 0 and ORs its bit under the lock, so several changes
     * before one pass merge into a single snapshot.
     */
    private boolean onChangeEmptyLayout(IncludeEmptyCreatorLikedNoteListBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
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
    private boolean onChangePresentationRefreshListener(MutableLiveData<SwipeRefreshLayout.OnRefreshListener> presentationOnRefreshListenerAndroidxLifecycleMutableLiveDataOnRefreshListenerAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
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
    /**
     * Slot 1 sets 0x2, which selects the emptyNoticeViewShow read and the loadingErrorLayout
     * visibility write.
     */
    private boolean onChangePresentationEmptyNoticeViewShow(MutableLiveData<Boolean> presentationErrorViewVisibilityAndroidxLifecycleMutableLiveDataInteger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    /**
     * Slot 3 sets 0x8, which selects the loadingErrorViewShow read and the emptyLayout visibility
     * write.
     */
    private boolean onChangePresentationLoadingErrorViewShow(MutableLiveData<Boolean> presentationEmptyViewVisibilityAndroidxLifecycleMutableLiveDataInteger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
            return false;
    }
    /**
     * Slot 0 sets 0x1, which selects the adapter read and the setAdapter call.
     */
    private boolean onChangePresentationNoteAdapter(MutableLiveData<NoteListAdapter> presentationAdapterAndroidxLifecycleMutableLiveDataNoteListAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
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
     * Hands the owner to both includes so their observers follow the same lifecycle; without an
     * owner, LiveData changes are not observed and no dirty bits get set.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        emptyLayout.setLifecycleOwner(owner);
        loadingErrorLayout.setLifecycleOwner(owner);
    }
}
